/*
 * Handles a dialog button on the profile screen by storing false under the agent FAQ preference
 * key and then assigning the presenter's agent status again. The write uses commit(), which
 * finishes before it returns, so the flag is already false when the status is set.
 */
package app.agent;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import veldalin.nambaone.wallet.domain.agent.model.AgentStatus;

public final class AgentFaqDismissListener implements DialogInterface.OnClickListener {
  public final ProfileFragment owner;

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    ProfileFragment profileFragment = this.owner;
    // Any button index gets the same handling.
    Intrinsics.checkNotNullParameter(profileFragment, "this$0");
    ProfilePresenter presenter = profileFragment.getPresenter();
    SharedPreferences.Editor edit = presenter.getAgentInteractor().getSharedPreferences().edit();
    Intrinsics.checkNotNullExpressionValue(edit, "editor");
    edit.putBoolean("KEY_SHOW_AGENT_FAQ", false);
    edit.commit();
    // Assign the current status again so its delegate re-emits it.
    AgentStatus agentStatus = presenter.getAgentStatus();
    presenter.setAgentStatus(agentStatus);
  }

  public AgentFaqDismissListener(ProfileFragment profileFragment) {
    this.owner = profileFragment;
  }
}
