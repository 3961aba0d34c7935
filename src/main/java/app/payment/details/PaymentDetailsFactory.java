/*
 * Builds the ordered list of text rows shown for a payment: an optional payee row, optional
 * commission and reward rows, and then the amount and total rows, which are always present. Labels
 * come from string resources through the given context, and money values are rendered by each
 * Amount's format().decorate().toString() chain. buildDetailsWithDefaults is a bitmask front end
 * that swaps in substitute values before delegating to buildDetails.
 */
package app.payment.details;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import veldalin.nambaone.wallet.domain.payment.model.DisplayDetailElement;
import veldalin.nambaone.wallet.domain.payment.model.EnumDisplayDetailElement;
import veldalin.nambaone.wallet.domain.shared.model.Amount;
import veldalin.wallet.nambaone.R;

public abstract class PaymentDetailsFactory {
    public static final List<DisplayDetailElement> buildDetails(Context context, String payee, Amount amount, Amount commission,
            Amount reward, Amount total) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(payee, "payee");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(commission, "commission");
        Intrinsics.checkNotNullParameter(reward, "reward");
        Intrinsics.checkNotNullParameter(total, "total");
        // Rows are appended in a fixed order: payee, commission, reward, amount, total. Callers
        // that read rows by position depend on this order.
        List list = new ArrayList<>();
        // Only an empty payee is skipped. A string of spaces still produces a row.
        if ((payee.length() > 0 ? 1 : 0) != 0) {
            EnumDisplayDetailElement element = EnumDisplayDetailElement.TEXT;
            String label = context.getString(R.string.personal_account);
            Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.personal_account)");
            list.add(new DisplayDetailElement(element, label, payee, "", false, false));
        }
        // A negative commission gets no row, but zero does. For example, a commission of 0 still
        // shows a commission row, while a commission built from -1 shows none if Amount reports it
        // as neither positive nor zero.
        if (commission.isPositive() || commission.isZero()) {
            EnumDisplayDetailElement element = EnumDisplayDetailElement.TEXT;
            String commissionText = commission.format().decorate().toString();
            String label = context.getString(R.string.commission);
            Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.commission)");
            Intrinsics.checkNotNullExpressionValue(commissionText, "toString()");
            list.add(new DisplayDetailElement(element, label, commissionText, "", false, false));
        }
        // Same rule as commission: the reward row appears only when the reward is positive or
        // zero.
        if (reward.isPositive() || reward.isZero()) {
            EnumDisplayDetailElement element = EnumDisplayDetailElement.TEXT;
            String rewardText = reward.format().decorate().toString();
            String label = context.getString(R.string.reward);
            Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.reward)");
            Intrinsics.checkNotNullExpressionValue(rewardText, "toString()");
            list.add(new DisplayDetailElement(element, label, rewardText, "", false, false));
        }
        // Amount and total have no condition and always end the list, amount first. Both rows
        // share the TEXT element kind.
        DisplayDetailElement[] elements = new DisplayDetailElement[2];
        EnumDisplayDetailElement element = EnumDisplayDetailElement.TEXT;
        String amountText = amount.format().decorate().toString();
        String label = context.getString(R.string.amount);
        Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.amount)");
        Intrinsics.checkNotNullExpressionValue(amountText, "toString()");
        elements[0] = new DisplayDetailElement(element, label, amountText, "", false, false);
        String totalText = total.format().decorate().toString();
        String totalLabel = context.getString(R.string.total_amount);
        Intrinsics.checkNotNullExpressionValue(totalLabel, "getString(R.string.total_amount)");
        Intrinsics.checkNotNullExpressionValue(totalText, "toString()");
        elements[1] = new DisplayDetailElement(element, totalLabel, totalText, "", false, false);
        list.addAll(java.util.Arrays.asList(elements));
        return list;
    }

    /**
     * Bit 2 of i replaces payee with an empty string, bit 8 replaces commission, and bit 0x10
     * replaces reward, each with an Amount built from -1 in KGS. Other bits are ignored, and
     * amount and total are always passed through unchanged. For example, i = 0x18 keeps the payee
     * but substitutes both commission and reward.
     */
    public static List buildDetailsWithDefaults(Context context, String payee, Amount amount, Amount commission,
            Amount reward, Amount total, int i) {
        return buildDetails(context, (i & 2) != 0 ? "" : payee, amount, (i & 8) != 0 ? new Amount(-1L, veldalin.nambaone.wallet.domain.shared.model.Currency.KGS) : commission,
                (i & 0x10) != 0 ? new Amount(-1L, veldalin.nambaone.wallet.domain.shared.model.Currency.KGS) : reward, total);
    }
}
