/*
 * A shared, stateless listener that dismisses whichever dialog it is attached to, whatever button
 * was pressed.
 */
package app.agent;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
  public static final DialogDismissListener instance = new DialogDismissListener();

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    dialogInterface.dismiss();
  }
}
