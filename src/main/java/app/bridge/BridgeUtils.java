/*
 * Groups unrelated one-step static helpers, each wrapping a short run of calls: string and
 * StringBuilder joins, Kotlin null checks that take caller-supplied names, RxJava Single hooks
 * that notify a RequestCallbackListener, spongycastle algorithm registration and ASN.1 helpers,
 * Koin lookups, view padding from window insets, and small integer arithmetic. The class has no
 * fields, so calls share no state and need no order. Several StringBuilder helpers change the
 * builder passed in, and some then return a fresh builder that the caller must continue with
 * instead.
 */
package app.bridge;

import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.util.JsonReader;
import android.view.View;
import android.view.WindowInsets;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.measurement.internal.zzfu;

import app.navigation.NavigationListener;
import app.navigation.NavigatorRegistry;

import app.di.DependencyResolver;

import org.threeten.bp.temporal.TemporalQuery;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import kg.nambaway.client.data.network.RequestCallbackListener;
import kg.nambaway.client.util.ErrorUtils;

import moxy.MvpDelegate;

import veldalin.nambaone.wallet.domain.shared.model.Amount;
import veldalin.wallet.nambaone.uikit.widget.NumberKeyboardButtonView;
import veldalin.wallet.nambaone.uikit.widget.NumberKeyboardView;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.ASN1OctetString;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.ASN1TaggedObject;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.crypto.CipherParameters;
import org.spongycastle.jcajce.provider.config.ConfigurableProvider;
import org.spongycastle.math.ec.ECFieldElement;
import org.spongycastle.util.Arrays;
import org.xmlpull.v1.XmlPullParser;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Small static helpers shared by call sites across the app.
 */
public abstract class BridgeUtils {

    /**
     * Returns a new Single that calls the listener's onError with each error before passing that
     * same error on; nothing runs until the result is subscribed, and a null obj throws
     * NullPointerException.
     */
    public static Single doOnErrorListener(final RequestCallbackListener requestCallbackListener, Single obj) {
        Consumer<Throwable> onError = throwable -> requestCallbackListener.onError(throwable);
        Objects.requireNonNull(obj);
        return obj.doOnError(onError);
    }
    /**
     * Throws on the first null among str, str3 and str5, with str2, str4 and str6 used as the
     * matching names in the message.
     */
    public static void checkStringPairs(String str, String str2, String str3, String str4, String str5, String str6) {
        Intrinsics.checkNotNullParameter(str, str2);
        Intrinsics.checkNotNullParameter(str3, str4);
        Intrinsics.checkNotNullParameter(str5, str6);
    }
    /**
     * doFinally runs onPostExecute once after success, error or disposal, so the listener hears
     * the end of every subscription however it stops.
     */
    public static Single doOnPostExecute(final RequestCallbackListener requestCallbackListener, Single obj) {
        Action onPostExecute = () -> requestCallbackListener.onPostExecute();
        Objects.requireNonNull(obj);
        return obj.doFinally(onPostExecute);
    }
    /**
     * The listener receives the Disposable at subscription, before any result, so it can cancel
     * the request; the three listener helpers can be chained on one Single.
     */
    public static Single doOnPreExecute(final RequestCallbackListener requestCallbackListener, Single obj) {
        Consumer<Disposable> onPreExecute = disposable -> requestCallbackListener.onPreExecute(disposable);
        Objects.requireNonNull(obj);
        return obj.doOnSubscribe(onPreExecute);
    }
    /**
     * After null-checking the fragment and the property, returns the fragment's arguments Bundle,
     * which is null when none were set; the KProperty is only checked, never read.
     */
    public static Bundle getFragmentArguments(Fragment fragment, String str, KProperty kProperty, String str2) {
        Intrinsics.checkNotNullParameter(fragment, str);
        Intrinsics.checkNotNullParameter(kProperty, str2);
        return fragment.getArguments();
    }
    /**
     * The set ignores duplicates, so passing the same string twice adds one element.
     */
    public static void addFourToSet(HashSet hashSet, String str, String str2, String str3, String str4) {
        hashSet.add(str);
        hashSet.add(str2);
        hashSet.add(str3);
        hashSet.add(str4);
    }
    /**
     * Concatenation goes through String.valueOf, so a null obj appends the text null.
     */
    public static String concatObject(String str, Object obj) {
        return str + obj;
    }
    /**
     * Stores the column under str, replacing any earlier entry for that key, and returns an
     * unrelated empty set sized by i; a negative i throws IllegalArgumentException.
     */
    public static HashSet putAndCreateSet(HashMap hashMap, String str, androidx.room.util.TableInfo.Column column, int i) {
        hashMap.put(str, column);
        return new HashSet<>(i);
    }
    public static String concatStrings(String str, String str2) {
        return str + str2;
    }
    /**
     * Calls DependencyResolver in this order: addDefinition with the set and bVar, then
     * addSecondaryType on bVar2 with the Kotlin class built from cls.
     */
    public static void registerTypes(HashSet hashSet, BeanDefinition bVar, Class cls, BeanDefinition bVar2) {
        DependencyResolver.addDefinition(hashSet, bVar);
        DependencyResolver.addSecondaryType(bVar2, Reflection.getOrCreateKotlinClass(cls));
    }
    public static String concatWithQuery(String str, TemporalQuery qVar) {
        return str + qVar;
    }
    /**
     * Registers str2 under key str on the provider, then returns str3 joined to str4; the returned
     * text does not depend on the registration.
     */
    public static String addAlgorithmAndConcat(ConfigurableProvider configurableProvider, String str, String str2, String str3, String str4) {
        configurableProvider.addAlgorithm(str, str2);
        return str3 + str4;
    }
    /**
     * Calls zzh.zza with the name of zzblVar, i and the list before reading; the read uses index
     * i2, which can differ from i, and throws IndexOutOfBoundsException outside 0 to size minus
     * one.
     */
    public static Object getValidatedElement(zzbl zzblVar, int i, List list, int i2) {
        zzh.zza(zzblVar.name(), i, list);
        return list.get(i2);
    }
    public static String concatUri(String str, Uri uri) {
        return str + uri;
    }
    /**
     * getMessage can be null, and then the builder gets the text null; the builder keeps the
     * appended text after the call.
     */
    public static String appendExceptionMessage(IOException iOException, StringBuilder builder) {
        builder.append(iOException.getMessage());
        return builder.toString();
    }
    /**
     * Only null-checks list; the returned ArrayList is new and empty and shares nothing with it.
     */
    public static ArrayList newEmptyList(List list, String str) {
        Intrinsics.checkNotNullParameter(list, str);
        return new ArrayList<>();
    }
    /**
     * The value registered under str2 is the builder's whole content, including any text it held
     * before str was appended.
     */
    public static void appendAndRegister(StringBuilder builder, String str, ConfigurableProvider configurableProvider, String str2) {
        builder.append(str);
        configurableProvider.addAlgorithm(str2, builder.toString());
    }
    /**
     * Registers the builder content for key str2 and its OID, then returns a fresh empty builder
     * while the old one keeps its text.
     */
    public static StringBuilder appendRegisterOid(StringBuilder builder, String str, ConfigurableProvider configurableProvider, String str2, ASN1ObjectIdentifier aSN1ObjectIdentifier) {
        builder.append(str);
        configurableProvider.addAlgorithm(str2, aSN1ObjectIdentifier, builder.toString());
        return new StringBuilder();
    }
    /**
     * Throws when i is outside the sequence or when that element is not an octet string; the clone
     * keeps changes to the result away from the sequence.
     */
    public static byte[] cloneOctetAt(ASN1Sequence aSN1Sequence, int i) {
        return Arrays.clone(ASN1OctetString.getInstance(aSN1Sequence.getObjectAt(i)).getOctets());
    }
    /**
     * Appends str then str2 before registering, e.g. an empty builder with "a" and "b" registers
     * "ab" under str3.
     */
    public static void appendAndAddAlgorithm(StringBuilder builder, String str, String str2, ConfigurableProvider configurableProvider, String str3) {
        builder.append(str);
        builder.append(str2);
        configurableProvider.addAlgorithm(str3, builder.toString());
    }
    /**
     * getErrorDescription must yield a string resource id, since Context.getString throws
     * Resources.NotFoundException for an unknown id; the text is then null-checked with str as the
     * expression name.
     */
    public static String getErrorString(ErrorUtils errorUtils, Throwable th, Context context, String str) {
        String string = context.getString(errorUtils.getErrorDescription(th));
        Intrinsics.checkNotNullExpressionValue(string, str);
        return string;
    }
    /**
     * Multiplies before adding, e.g. 3, 4, 5, 6 gives 12 + 5 + 6 = 23; int overflow wraps
     * silently.
     */
    public static int multiplyAddInts(int i, int i2, int i3, int i4) {
        return (i * i2) + i3 + i4;
    }
    /**
     * Counts back from the end: i = 1 returns the last element, i = size the first, and i = 0 or i
     * above size throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(List list, int i) {
        return list.get(list.size() - i);
    }
    /**
     * lVar is appended through String.valueOf, so null gives the text null.
     */
    public static StringBuilder newBuilderWithLink(String str, Object lVar, String str2) {
        return new StringBuilder().append(str).append(lVar).append(str2);
    }
    public static String appendTwoStrings(StringBuilder builder, String str, String str2) {
        builder.append(str);
        builder.append(str2);
        return builder.toString();
    }
    public static void addAlgorithmWithOid(String str, String str2, ConfigurableProvider configurableProvider, String str3, ASN1ObjectIdentifier aSN1ObjectIdentifier) {
        configurableProvider.addAlgorithm(str3, aSN1ObjectIdentifier, str + str2);
    }
    /**
     * Shifts f by f2, scales by f3, then offsets by f4, e.g. (10 - 2) * 0.5 + 1 = 5.
     */
    public static float scaleOffset(float f, float f2, float f3, float f4) {
        return (f - f2) * f3 + f4;
    }
    /**
     * Calls toString on the view itself, so a null view throws NullPointerException instead of
     * appending null.
     */
    public static String appendRecyclerValue(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.toString());
        return builder.toString();
    }
    public static String appendIntString(StringBuilder builder, int i, String str) {
        builder.append(i);
        builder.append(str);
        return builder.toString();
    }
    /**
     * append(Object) writes null for a null Integer instead of unboxing it.
     */
    public static String appendBoxedInt(StringBuilder builder, Integer num, char c) {
        builder.append(num);
        builder.append(c);
        return builder.toString();
    }
    /**
     * Adds str to the first list, maps i to arrayList2, replacing any list already under i, and
     * returns a new empty list of capacity i2 for the caller to fill next.
     */
    public static ArrayList addAndPutList(ArrayList arrayList, String str, int i, HashMap hashMap, ArrayList arrayList2, int i2) {
        arrayList.add(str);
        hashMap.put(Integer.valueOf(i), arrayList2);
        return new ArrayList<>(i2);
    }
    /**
     * Both Scope and ParametersHolder are null-checked, but the lookup takes its parameters from
     * function0, not from aVar; the qualifier picks among definitions of the same class.
     */
    public static Object invokeWithClassAndCallbacks(Scope bVar, String str, ParametersHolder aVar, String str2, Class cls, Qualifier qualifier, Function0 function0) {
        Intrinsics.checkNotNullParameter(bVar, str);
        Intrinsics.checkNotNullParameter(aVar, str2);
        return bVar.get(Reflection.getOrCreateKotlinClass(cls), qualifier, function0);
    }
    public static String concatException(String str, IOException iOException) {
        return str + iOException;
    }
    /**
     * The reader must sit at a property name inside an object, or nextName throws; the name is
     * consumed, so the next read returns its value.
     */
    public static String readNextName(JsonReader jsonReader) throws IOException {
        String nextName = jsonReader.nextName();
        nextName.hashCode();
        return nextName;
    }
    public static String appendThreeStrings(StringBuilder builder, String str, String str2, String str3) {
        builder.append(str);
        builder.append(str2);
        builder.append(str3);
        return builder.toString();
    }
    /**
     * Room TableInfo objects join through their toString, in the order str, first, str3, second.
     */
    public static String concatTwoObjects(String str, androidx.room.util.TableInfo first, String str3, androidx.room.util.TableInfo second) {
        return str + first + str3 + second;
    }
    /**
     * Replaces left, top and right padding and keeps the bottom; returning consumed insets marks
     * the system window insets as used, unlike applyPaddingLeftTopRight, which returns them
     * unchanged.
     */
    public static WindowInsets applyPaddingExceptBottomAndConsume(View view, int i, int i2, int i3, WindowInsets windowInsets) {
        view.setPadding(i, i2, i3, view.getPaddingBottom());
        return windowInsets.consumeSystemWindowInsets();
    }
    /**
     * Appends the ASN.1 tag number as decimal digits, e.g. a [3] tag appends 3.
     */
    public static String appendTagNumber(ASN1TaggedObject aSN1TaggedObject, StringBuilder builder) {
        builder.append(aSN1TaggedObject.getTagNo());
        return builder.toString();
    }
    /**
     * The binder must be read before recycle, and the parcel must not be used after this call
     * because recycle returns it to the pool.
     */
    public static IObjectWrapper readBinderWrapper(Parcel parcel) {
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return asInterface;
    }
    /**
     * Registers the old content plus str and str2 under str3, then hands back a new empty builder.
     */
    public static StringBuilder appendAddAlgorithmNew(StringBuilder builder, String str, String str2, ConfigurableProvider configurableProvider, String str3) {
        builder.append(str);
        builder.append(str2);
        configurableProvider.addAlgorithm(str3, builder.toString());
        return new StringBuilder();
    }
    /**
     * Combines hashes as (h + i) * i2, e.g. hash 7, i 1 and i2 31 give 248; overflow wraps, which
     * hash codes tolerate.
     */
    public static int hashListScaled(List list, int i, int i2) {
        return (list.hashCode() + i) * i2;
    }
    public static String concatOid(String str, ASN1ObjectIdentifier aSN1ObjectIdentifier, String str2) {
        return str + aSN1ObjectIdentifier + str2;
    }
    /**
     * Here the builder content ending with the OID is the key and str the value, the reverse of
     * the other helpers; the returned builder starts with str2.
     */
    public static StringBuilder appendOidRegister(StringBuilder builder, ASN1ObjectIdentifier aSN1ObjectIdentifier, ConfigurableProvider configurableProvider, String str, String str2) {
        builder.append(aSN1ObjectIdentifier);
        configurableProvider.addAlgorithm(builder.toString(), str);
        return new StringBuilder().append(str2);
    }
    /**
     * Fails only when mvpDelegate is null, with str as the expression name; otherwise returns a
     * new empty builder unrelated to the delegate.
     */
    public static StringBuilder newBuilderForDelegate(MvpDelegate mvpDelegate, String str) {
        Intrinsics.checkNotNullExpressionValue(mvpDelegate, str);
        return new StringBuilder();
    }
    /**
     * toString includes the exception class name as well as the message, unlike appendMessage.
     */
    public static String appendExceptionString(Exception exc, StringBuilder builder) {
        builder.append(exc.toString());
        return builder.toString();
    }
    /**
     * Computes a squared plus b plus c in the element's field; each operation returns a new
     * element, so the arguments stay unchanged.
     */
    public static ECFieldElement squareAndAdd(ECFieldElement eCFieldElement, ECFieldElement eCFieldElement2, ECFieldElement eCFieldElement3) {
        return eCFieldElement.square().add(eCFieldElement2).add(eCFieldElement3);
    }
    /**
     * Maps i to arrayList, replacing any earlier list, and returns a new list of capacity i2 that
     * already holds str as its first element.
     */
    public static ArrayList putListAndCreate(int i, HashMap hashMap, ArrayList arrayList, int i2, String str) {
        hashMap.put(Integer.valueOf(i), arrayList);
        ArrayList arrayList2 = new ArrayList<>(i2);
        arrayList2.add(str);
        return arrayList2;
    }
    public static String appendStringChar(StringBuilder builder, String str, char c) {
        builder.append(str);
        builder.append(c);
        return builder.toString();
    }
    /**
     * Class.getName gives the binary name, with a dollar sign for nested classes, and that exact
     * string is the registry key.
     */
    public static NavigationListener queryByClassName(Class cls, String str, NavigatorRegistry navigatorRegistry) {
        String name = cls.getName();
        Intrinsics.checkNotNullExpressionValue(name, str);
        return navigatorRegistry.getNavigator(name);
    }
    /**
     * The capacity i only sizes the buffer and never changes the text, e.g. 16, "id=", 5 gives
     * id=5.
     */
    public static String newBuilderSized(int i, String str, int i2) {
        return new StringBuilder(i).append(str).append(i2).toString();
    }
    /**
     * Appends the runtime class name of the parameters object, not its contents.
     */
    public static String appendCipherClassName(CipherParameters cipherParameters, StringBuilder builder) {
        builder.append(cipherParameters.getClass().getName());
        return builder.toString();
    }
    public static String appendLinkClassName(Object lVar, StringBuilder builder) {
        builder.append(lVar.getClass().getName());
        return builder.toString();
    }
    /**
     * Multiplies before dividing so less is lost to truncation, e.g. 7, 3, 2, 1 gives 21 / 2 + 1 =
     * 11; i3 = 0 throws ArithmeticException, and a large product can overflow.
     */
    public static int scaleDivideAdd(int i, int i2, int i3, int i4) {
        return ((i * i2) / i3) + i4;
    }
    public static String concatFiveParts(String str, int i, String str2, int i2, String str3) {
        return str + i + str2 + i2 + str3;
    }
    public static String concatWithInt(String str, int i, String str2) {
        return str + i + str2;
    }
    /**
     * The Scope is only null-checked; the result is the parameter at position i of aVar, requested
     * as the Kotlin class of cls.
     */
    public static Object invokeWithClass(Scope bVar, String str, ParametersHolder aVar, String str2, Class cls, int i) {
        Intrinsics.checkNotNullParameter(bVar, str);
        Intrinsics.checkNotNullParameter(aVar, str2);
        return aVar.elementAt(i, Reflection.getOrCreateKotlinClass(cls));
    }
    /**
     * int overflow wraps, so a sum past Integer.MAX_VALUE turns negative.
     */
    public static int sumFourInts(int i, int i2, int i3, int i4) {
        return i + i2 + i3 + i4;
    }
    /**
     * The parser's position description locates its current point in the XML input, and str
     * follows it directly.
     */
    public static String appendPositionDescription(XmlPullParser xmlPullParser, StringBuilder builder, String str) {
        builder.append(xmlPullParser.getPositionDescription());
        builder.append(str);
        return builder.toString();
    }
    public static String concatFourParts(String str, int i, String str2, int i2) {
        return str + i + str2 + i2;
    }
    public static String concatStringInt(String str, int i) {
        return str + i;
    }
    /**
     * Uses append(char), so the builder holds the character itself, not its numeric code.
     */
    public static StringBuilder newBuilderWithChar(char c) {
        return new StringBuilder().append(c);
    }
    /**
     * Registers the old content plus str under str2, then returns a new builder preloaded with
     * str3.
     */
    public static StringBuilder appendRegisterNew(StringBuilder builder, String str, ConfigurableProvider configurableProvider, String str2, String str3) {
        builder.append(str);
        configurableProvider.addAlgorithm(str2, builder.toString());
        return new StringBuilder().append(str3);
    }
    public static String appendSequenceSize(ASN1Sequence aSN1Sequence, StringBuilder builder) {
        builder.append(aSN1Sequence.size());
        return builder.toString();
    }
    /**
     * Wraps the elements collected in the first vector into one DER sequence, adds it to the
     * second vector, and returns a fresh empty vector for the next group.
     */
    public static ASN1EncodableVector appendSequenceAndReset(ASN1EncodableVector aSN1EncodableVector, ASN1EncodableVector aSN1EncodableVector2) {
        aSN1EncodableVector2.add(new DERSequence(aSN1EncodableVector));
        return new ASN1EncodableVector();
    }
    /**
     * i is a character code for indexOf and i2 the count to skip past it, e.g. "key=value", '='
     * and 1 gives value; when the character is absent indexOf returns -1, so i2 of 1 returns the
     * whole string and i2 of 0 throws StringIndexOutOfBoundsException.
     */
    public static String substringFrom(String str, int i, int i2) {
        return str.substring(str.indexOf(i) + i2);
    }
    public static StringBuilder newBuilderWithString(String str) {
        return new StringBuilder().append(str);
    }
    /**
     * The list appends through its toString, which standard lists render as [a, b].
     */
    public static String appendListChar(StringBuilder builder, List list, char c) {
        builder.append(list);
        builder.append(c);
        return builder.toString();
    }
    public static String joinThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }
    /**
     * The constructor throws IllegalArgumentException for text that is not a valid dotted OID;
     * intern returns a shared instance for equal identifiers.
     */
    public static ASN1ObjectIdentifier internOid(String str) {
        return new ASN1ObjectIdentifier(str).intern();
    }
    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }
    /**
     * Same (h + i) * i2 combination as hashListScaled, over the Amount's hash code.
     */
    public static int hashAmountScaled(Amount amount, int i, int i2) {
        return (amount.hashCode() + i) * i2;
    }
    public static String concatFragment(String str, Fragment fragment, String str2) {
        return str + fragment + str2;
    }
    public static String appendIntChar(StringBuilder builder, int i, char c) {
        builder.append(i);
        builder.append(c);
        return builder.toString();
    }
    public static StringBuilder newBuilderThree(String str, String str2, String str3) {
        return new StringBuilder().append(str).append(str2).append(str3);
    }
    /**
     * Keeps the right padding, sets left, top and bottom, then consumes the system window insets
     * as applyPaddingExceptBottomAndConsume does.
     */
    public static WindowInsets applyPaddingExceptRightAndConsume(View view, int i, int i2, int i3, WindowInsets windowInsets) {
        view.setPadding(i, i2, view.getPaddingRight(), i3);
        return windowInsets.consumeSystemWindowInsets();
    }
    /**
     * Throws if the first button is null, with str as the expression name, adds the second button
     * to the list, then looks up id i under the keyboard view, getting null when no descendant has
     * it.
     */
    public static View findKeyboardChildView(NumberKeyboardButtonView numberKeyboardButtonView, String str, List list, NumberKeyboardButtonView numberKeyboardButtonView2, NumberKeyboardView numberKeyboardView, int i) {
        Intrinsics.checkNotNullExpressionValue(numberKeyboardButtonView, str);
        list.add(numberKeyboardButtonView2);
        return numberKeyboardView.findViewById(i);
    }
    /**
     * Long form of multiplyAddInts, with the same multiply-first order and wraparound.
     */
    public static long multiplyAddLongs(long j, long j2, long j3, long j4) {
        return (j * j2) + j3 + j4;
    }
    /**
     * Registers str2 under key str and its OID, then returns a new builder preloaded with str3.
     */
    public static StringBuilder addOidAlgorithmNew(ConfigurableProvider configurableProvider, String str, ASN1ObjectIdentifier aSN1ObjectIdentifier, String str2, String str3) {
        configurableProvider.addAlgorithm(str, aSN1ObjectIdentifier, str2);
        return new StringBuilder().append(str3);
    }
    public static String concatLong(String str, long j) {
        return str + j;
    }
    /**
     * Passes str to zza on the object reached through zzau() and then zzb().
     */
    public static void logErrorMessage(zzfu zzfuVar, String str) {
        zzfuVar.zzau().zzb().zza(str);
    }
    /**
     * Yields class name, str, then str2, e.g. String.class, ": ", "x" gives java.lang.String: x.
     */
    public static String appendClassNameWith(Class cls, StringBuilder builder, String str, String str2) {
        builder.append(cls.getName());
        builder.append(str);
        builder.append(str2);
        return builder.toString();
    }
    /**
     * Boxes c as the value under key ch, replacing any earlier mapping, and returns c2 boxed,
     * which need not relate to the map.
     */
    public static Character putCharMapping(char c, HashMap hashMap, Character ch, char c2) {
        hashMap.put(ch, c);
        return c2;
    }
    /**
     * The two registrations run in order, str before str3.
     */
    public static StringBuilder addTwoAlgorithms(ConfigurableProvider configurableProvider, String str, String str2, String str3, String str4) {
        configurableProvider.addAlgorithm(str, str2);
        configurableProvider.addAlgorithm(str3, str4);
        return new StringBuilder();
    }
    /**
     * String hashes depend only on their characters, e.g. "a" hashes to 97, so i 0 and i2 31 give
     * 3007.
     */
    public static int hashStringScaled(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }
    public static StringBuilder newBuilderTwo(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }
    /**
     * The simple name drops the package and is empty for anonymous classes, e.g. Foo, " to ", "!"
     * gives Foo to Foo!.
     */
    public static String appendSimpleClassNames(Class cls, StringBuilder builder, String str, String str2) {
        builder.append(cls.getSimpleName());
        builder.append(str);
        builder.append(cls.getSimpleName());
        builder.append(str2);
        return builder.toString();
    }
    public static String concatType(String str, Type type) {
        return str + type;
    }
    /**
     * Returns nothing; the caller reads the result from the builder it passed in.
     */
    public static void appendFourStrings(StringBuilder builder, String str, String str2, String str3, String str4) {
        builder.append(str).append(str2).append(str3).append(str4);
    }
    public static String appendAmountChar(StringBuilder builder, Amount amount, char c) {
        builder.append(amount);
        builder.append(c);
        return builder.toString();
    }
    /**
     * The cast selects append(Object), which writes null for a null string.
     */
    public static String appendNullableStringChar(StringBuilder builder, String str, char c) {
        builder.append((Object) str);
        builder.append(c);
        return builder.toString();
    }
    public static StringBuilder newBuilderConcat(String str, int i, String str2) {
        return new StringBuilder().append(str).append(i).append(str2);
    }
    /**
     * Booleans append as true or false.
     */
    public static String appendBooleanChar(StringBuilder builder, boolean z, char c) {
        builder.append(z);
        builder.append(c);
        return builder.toString();
    }
    /**
     * Uses the runtime class, so a subclass instance appends the subclass name.
     */
    public static String appendClassName(Object obj, StringBuilder builder) {
        builder.append(obj.getClass().getName());
        return builder.toString();
    }
    public static String concatChar(String str, char c) {
        return str + c;
    }
    /**
     * Appends only the message, which is null for exceptions created without one.
     */
    public static String appendMessage(Exception exc, StringBuilder builder) {
        builder.append(exc.getMessage());
        return builder.toString();
    }

    /**
     * Sets left, top and right, keeps the bottom padding, and returns the insets unconsumed so
     * dispatch continues with them.
     */
    public static WindowInsets applyPaddingLeftTopRight(View view, int left, int top, int right, WindowInsets insets) {
        view.setPadding(left, top, right, view.getPaddingBottom());
        return insets;
    }

    /**
     * Keeps the right padding, sets the other three, and returns the insets as received, without
     * consuming them.
     */
    public static WindowInsets applyPaddingLeftTopBottom(View view, int left, int top, int bottom, WindowInsets insets) {
        view.setPadding(left, top, view.getPaddingRight(), bottom);
        return insets;
    }
}
