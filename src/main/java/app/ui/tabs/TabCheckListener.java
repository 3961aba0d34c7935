/*
 * Handles a checked-button change in a TabsRadioGroup. It first forwards the new id to the group's
 * optional onTabChanged callback, then finds the matching button among the group's buttons and
 * runs SelectorAnimator to move the selector to it.
 */
package app.ui.tabs;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import veldalin.wallet.nambaone.uikit.widget.TabsRadioGroup;

public final class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final TabsRadioGroup tabsGroup;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        TabsRadioGroup tabsGroup = this.tabsGroup;
        Intrinsics.checkNotNullParameter(tabsGroup, "this$0");
        Function1<Integer, Unit> onTabChanged = tabsGroup.getOnTabChanged();
        if (onTabChanged != null) {
            onTabChanged.invoke(checkedId);
        }
        // Linear search for the first button whose id equals checkedId. candidate ends as null
        // when nothing matches, for example when RadioGroup reports -1 because the check was
        // cleared.
        Iterator<RadioButton> iterator = tabsGroup.buttons.iterator();
        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while ((((RadioButton) candidate).getId() == checkedId ? 1 : 0) == 0);
        RadioButton button = (RadioButton) candidate;
        // With no matching button, no animation runs, although onTabChanged has already been
        // called with the id.
        if (button != null) {
            new SelectorAnimator(tabsGroup, button).animateSelector();
        }
    }

    public TabCheckListener(TabsRadioGroup tabsGroup) {
        this.tabsGroup = tabsGroup;
    }
}
