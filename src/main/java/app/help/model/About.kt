/*
 * Holds an icon and a title, each as an Int, compared by value.
 */
package app.help.model

data class About(
    val icon: Int,
    val title: Int
)
