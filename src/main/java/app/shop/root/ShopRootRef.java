/*
 * Holds a ShopRootActivity reference in a final field set by the constructor.
 */
package app.shop.root;

import kg.nambaway.client.ui.shop.ShopRootActivity;

public final class ShopRootRef {

    public final ShopRootActivity activity;

    public ShopRootRef(ShopRootActivity activity) {
        this.activity = activity;
    }
}
