/*
 * An immutable holder for one map fragment reference, fixed at construction.
 */
package app.map;

public final class ItemHolder {
  public final MapBaseFragment item;

  public ItemHolder(MapBaseFragment mapBaseFragment) {
    this.item = mapBaseFragment;
  }
}
