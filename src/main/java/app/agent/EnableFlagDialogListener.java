package app.agent;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class EnableFlagDialogListener implements DialogInterface.OnClickListener {
  public final ProfileFragment owner;

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    ProfileFragment profileFragment = this.owner;
    Intrinsics.checkNotNullParameter(profileFragment, "this$0");
    // Any button wired here signs out (clearing all data, then restarting); the button index is
    // not checked.
    profileFragment.getPresenter().getAuthInteractor().clearAllData(true);
  }

  public EnableFlagDialogListener(ProfileFragment profileFragment) {
    this.owner = profileFragment;
  }
}
