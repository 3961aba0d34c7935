// Accessors for the views of res/layout/view_provider_news_widget.xml (stand where the synthetic-view plugin's generated ones stood).
package kotlinx.android.synthetic.main.view_provider_news_widget.view

import kg.nambaway.client.R

val android.view.View.rv_news: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_news)
