/*
 * On click, fetches the agent top-up preview fragment's view model and throws NullPointerException
 * if it is null. Nothing further is done with it.
 */
package app.wallet.topup.agent.preview;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import java.util.Objects;

public final class ToolbarClickListener implements View.OnClickListener {
  public final AgentTopupPreviewFragment owner;

  public ToolbarClickListener(final AgentTopupPreviewFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(final View view) {
    final AgentTopupPreviewFragment owner = this.owner;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    Objects.requireNonNull(owner.getViewModel());
  }
}
