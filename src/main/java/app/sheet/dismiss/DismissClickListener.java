package app.sheet.dismiss;

import a0.z.c.k;

import android.view.View;

import v.i.a.e.h.j;

/**
 * Any click on the attached view dismisses the owning sheet; which view was clicked is ignored.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final BaseBottomSheet sheet;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        j sheet = this.sheet;
        int flag = BaseBottomSheet.FLAG;
        k.e(sheet, "this$0");
        sheet.dismiss();
    }

    public DismissClickListener(BaseBottomSheet sheet) {
        this.sheet = sheet;
    }
}
