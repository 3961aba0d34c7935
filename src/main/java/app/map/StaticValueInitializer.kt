package app.map

/**
 * Initializer of MapBaseFragment.staticValue: a marker object that is the same for every read.
 */
internal object StaticValueInitializer : () -> Any {
    private val value = Any()

    override fun invoke(): Any = value
}
