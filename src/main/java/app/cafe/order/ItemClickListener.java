/*
 * On click, runs an IncreaseItemJob for the dish bound to this listener as a coroutine in the
 * presenter's scope. The presenter's increaseJob field holds the running job, so each click
 * cancels the previous one and only the latest keeps running.
 */
package app.cafe.order;

import android.view.View;

import kotlinx.coroutines.Job;

import app.food.cafe.OrderDish;
import app.food.order.preview.IncreaseItemJob;
import app.food.order.preview.PreviewOrderPresenter;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ItemClickListener implements View.OnClickListener {
  public final OrderDish $item;
  public final PreviewViewHolder owner;

  public ItemClickListener(PreviewViewHolder actionBarFragment, OrderDish orderDish) {
    owner = actionBarFragment;
    $item = orderDish;
  }

  @Override
  public final void onClick(View v) {
    PreviewOrderPresenter presenter = owner.getListener();
    // Throws if the holder has no listener, before any job is cancelled or started.
    Objects.requireNonNull(presenter);
    // Cancel a pending increase before starting a new one.
    Job job = presenter.increaseJob;
    if (job != null) {
      job.cancel(null);
    }
    // The presenter serves as the coroutine scope and the job starts at once with the default
    // start; storing it lets the next click cancel it.
    presenter.increaseJob = BuildersKt.launch(presenter, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        (scope, continuation) -> new IncreaseItemJob(presenter, $item).run(continuation));
  }
}
