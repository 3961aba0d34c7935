package app.wallet.topup.dialog;

import a0.z.c.Intrinsics;

import android.content.DialogInterface;

import java.util.Objects;

import coroutine.CoroutineUtils;

public final class DialogClickListener implements DialogInterface.OnClickListener {
  public final BankCardInfoFragment owner;

  public DialogClickListener(final BankCardInfoFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    final BankCardInfoFragment this$0 = this.owner;
    // Any button of the dialog starts card deletion, because `which` is never read. A null
    // presenter throws before anything is launched.
    Intrinsics.e(this$0, "this$0");
    final BankCardInfoPresenter presenter = (BankCardInfoPresenter)this$0.viewModel.getValue();
    Objects.requireNonNull(presenter);
    CoroutineUtils.launch(presenter, null, null, new DeleteCardCoroutine(presenter, null), 3, null);
  }
}
