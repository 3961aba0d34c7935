/*
 * Holds a raw List of items and an AutocompleteViewModel in final fields, both set once by the
 * constructor and stored as given.
 */
package app.autocomplete.state;

import java.util.List;

import kg.nambaway.client.ui.dialog.autocomplete.AutocompleteViewModel;

public final class AutocompleteState {
    public final List items;
    public final AutocompleteViewModel viewModel;

    public AutocompleteState(List items, AutocompleteViewModel viewModel) {
        this.items = items;
        this.viewModel = viewModel;
    }
}
