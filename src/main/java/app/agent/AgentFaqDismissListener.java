package app.agent;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import a0.z.c.Intrinsics;
import veldalin.nambaone.wallet.domain.agent.model.AgentStatus;

public final class AgentFaqDismissListener implements DialogInterface.OnClickListener {
  public final ProfileFragment owner;

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    ProfileFragment profileFragment = this.owner;
    Intrinsics.e(profileFragment, "this$0");
    int i2 = ProfileFragment.UNUSED_FLAG;
    ProfilePresenter2 presenter = profileFragment.getPresenter();
    SharedPreferences.Editor edit = presenter.agentInteractor.preferences.edit();
    Intrinsics.d(edit, "editor");
    // The key is set to false rather than removed, so the FAQ stays off.
    edit.putBoolean("KEY_SHOW_AGENT_FAQ", false);
    // commit() writes synchronously on the UI thread, so the flag is stored before the status is
    // re-set; its result is ignored.
    edit.commit();
    // Assign the current status again so its delegate re-emits it.
    AgentStatus agentStatus = (AgentStatus) presenter.agentStatusDelegate.getValue(presenter, ProfilePresenter2.delegatedProperties[0]);
    presenter.agentStatusDelegate.setValue(presenter, ProfilePresenter2.delegatedProperties[0], agentStatus);
  }

  public AgentFaqDismissListener(ProfileFragment profileFragment) {
    this.owner = profileFragment;
  }
}
