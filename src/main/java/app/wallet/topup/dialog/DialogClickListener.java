/*
 * When any button of a dialog in the bank card info fragment is pressed, starts a card deletion
 * coroutine in the fragment's presenter.
 */
package app.wallet.topup.dialog;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import java.util.Objects;

import kotlinx.coroutines.BuildersKt;

public final class DialogClickListener implements DialogInterface.OnClickListener {
  public final BankCardInfoFragment owner;

  public DialogClickListener(final BankCardInfoFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    final BankCardInfoFragment owner = this.owner;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    final BankCardInfoPresenter presenter = owner.getViewModel();
    Objects.requireNonNull(presenter);
    // The presenter serves as the coroutine scope. EmptyCoroutineContext adds nothing to the
    // scope's context, and CoroutineStart.DEFAULT schedules the coroutine at once. The which
    // argument is never checked.
    BuildersKt.launch(presenter, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteCardCoroutine(presenter, null));
  }
}
