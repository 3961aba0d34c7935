/*
 * Builds the dialog's adapter, seeded with its current selection, and wires row clicks to
 * selectFilter.
 */
package app.cafe.menu.reset

/**
 * Фабрика адаптера фильтров
 */
class FilterAdapterFactory(private val dialog: CafeFilterDialog) :
    () -> FilterAdapter {

    override fun invoke(): FilterAdapter {
        return FilterAdapter(dialog.selectedId, FilterSelectionListener(dialog))
    }

}
