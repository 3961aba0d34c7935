package app.cafe.order;

import android.view.View;

import b0.a.p1;

import app.food.cafe.OrderDish;
import app.food.order.preview.IncreaseItemJob;
import app.food.order.preview.PreviewOrderPresenter;

import java.util.Objects;

import v.n.a.u_2;

public final class ItemClickListener implements View.OnClickListener {
  public final OrderDish $item;
  public final ActionBarFragment owner;

  public ItemClickListener(ActionBarFragment actionBarFragment, OrderDish orderDish) {
    owner = actionBarFragment;
    $item = orderDish;
  }

  @Override
  public final void onClick(View v) {
    PreviewOrderPresenter presenter = owner.presenter;
    Objects.requireNonNull(presenter);
    // Cancel a pending increase before starting a new one.
    p1 job = presenter.increaseJob;
    if (job != null) {
      u_2.q(job, null, 1, null);
    }
    // The job is kept on the presenter so the next tap can find it. The presenter must be set
    // before any click, or requireNonNull throws.
    presenter.increaseJob = u_2.A0(presenter, null, null, new IncreaseItemJob(presenter, $item, null), 3, null);
  }
}
