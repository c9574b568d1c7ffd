/*
 * Static helpers that build strings by concatenation or on a StringBuilder, start view animations,
 * look up resources from the application object, compose picture paths from word and sentence ids,
 * and read bytes for Lottie animations. The methods share no state and can be called in any order.
 * Several of them append to a builder the caller passes in, so text already in it stays at the
 * front and the builder is left changed. The extra string arguments next to Kotlin null checks
 * only name the parameter or expression in the NullPointerException message. Every method after
 * the alias marker forwards to an earlier helper, so changing a primary helper changes all its
 * aliases.
 */
package app.util;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;
import android.util.Property;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.info.AutoDisposeHelper;
import app.data.dao.WordDao;
import app.lesson.base.PlayerHolder;
import app.audio.SoundPlayer;

import com.airbnb.lottie.LottieAnimationView;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdSentence;
import com.quavovia.kids.object.LdWord;
import com.quavovia.kids.object.LdWordPortion;

import androidx.room.util.TableInfo;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import retrofit2.Response;

import org.xmlpull.v1.XmlPullParser;

// Small shared helpers for building strings, animating views and reading resources.
public class AppHelpers {
    /**
     * Appends the number and then the suffix to the caller's builder and returns all of its
     * contents. With sb holding "id=", num 5 and suffix ".mp3", the result is "id=5.mp3".
     */
    public static String appendInt(StringBuilder sb, int num, String suffix) {
        sb.append(num);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Same as appendInt, but for a long value.
     */
    public static String appendLong(StringBuilder sb, long num, String suffix) {
        sb.append(num);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Puts the parser's current position description before the message, after any text already in
     * sb.
     */
    public static String appendPositionDescription(XmlPullParser parser, StringBuilder sb, String message) {
        sb.append(parser.getPositionDescription());
        sb.append(message);
        return sb.toString();
    }

    /**
     * The directory comes first, then prefix, id and extension, with no separator added. For
     * example, dir "a/", prefix "w_", id 12 and extension ".png" give "a/w_12.png", so dir must
     * already end with its separator.
     */
    public static String buildHashedPath(String prefix, long id, String extension, String dir) {
        return dir + prefix + id + extension;
    }

    /**
     * Appends the sentence id, the separator and the main picture name to sb, then puts base in
     * front. Base "p/", id 3, sep '_' and pic "cat" on an empty builder give "p/3_cat". After
     * that, the call throws NullPointerException if extension is null, with dir used only as the
     * name in the message. Neither extension nor dir becomes part of the path.
     */
    public static String getSentenceMainPicPath(LdSentence sentence, StringBuilder sb, char sep, String base, String extension, String dir) {
        sb.append(sentence.getSentenceId());
        sb.append(sep);
        sb.append(sentence.getMainPic());
        String path = base + sb.toString();
        Intrinsics.checkNotNullParameter(extension, dir);
        return path;
    }

    /**
     * Builds the same layout as getSentenceMainPicPath from the word id and its main picture, with
     * no further check.
     */
    public static String getMainPicPath(LdWord word, StringBuilder sb, char sep, String base) {
        sb.append(word.getWordId());
        sb.append(sep);
        sb.append(word.getMainPic());
        return base + sb.toString();
    }

    /**
     * The division runs before the subtraction and is integer division. A 250-pixel-wide view with
     * value 2 and maxVal 200 gives 200 - 125 = 75. If value is 0 the call throws
     * ArithmeticException. Before layout the width is 0, so the result is maxVal.
     */
    public static int getWidthOffset(View view, int value, int maxVal) {
        return maxVal - view.getWidth() / value;
    }

    /**
     * Height version of getWidthOffset, with the same integer division and the same divide-by-zero
     * rule.
     */
    public static int getHeightOffset(View view, int value, int maxVal) {
        return maxVal - view.getHeight() / value;
    }

    /**
     * Throws NullPointerException if app is null, and names msg if the resources are null.
     * getDimension returns pixels, scaled by the current display metrics.
     */
    public static float getDimensionFromResources(LingoSkillApplication app, String msg, int resId) {
        float f2;
        Intrinsics.checkNotNull(app);
        Resources resources = app.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, msg);
        f2 = resources.getDimension(resId);
        return f2;
    }

    /**
     * Uses the same null checks as getDimensionFromResources. The theme resolves theme attributes
     * inside color resources, and this getColor overload needs API 23 or later.
     */
    public static int getColorFromResources(LingoSkillApplication app, String msg, int resId, Resources.Theme theme) {
        int j;
        Intrinsics.checkNotNull(app);
        Resources resources = app.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, msg);
        j = resources.getColor(resId, theme);
        return j;
    }

    public static StringBuilder newBuilderFromChar(char c) {
        return new StringBuilder().append(c);
    }

    /**
     * The word is only null-checked, with msg as its parameter name. The builder starts with
     * suffix and holds no data from the word.
     */
    public static StringBuilder newBuilderForWord(LdWord word, String msg, String suffix) {
        Intrinsics.checkNotNullParameter(word, msg);
        return new StringBuilder().append(suffix);
    }

    /**
     * Sentence version of newBuilderForWord. Only the null check involves the sentence.
     */
    public static StringBuilder newBuilderForSentence(LdSentence sentence, String msg, String suffix) {
        Intrinsics.checkNotNullParameter(sentence, msg);
        return new StringBuilder().append(suffix);
    }

    /**
     * Java concatenation turns the int into decimal text rather than adding it: "v" + 7 gives
     * "v7".
     */
    public static String concatStringInt(String base, int value) {
        return base + value;
    }

    public static String concatStringIntString(String base, int value, String suffix) {
        return base + value + suffix;
    }

    /**
     * capacity only sets the size of the builder's first buffer. The text is s followed by value
     * in decimal.
     */
    public static String concatWithCapacity(int capacity, String s, int value) {
        return new StringBuilder(capacity).append(s).append(value).toString();
    }

    /**
     * Duration and start delay go on the same animator before start, so any property changes
     * queued on it earlier run with this timing.
     */
    public static void animateDurationAndDelay(ViewPropertyAnimator animator, long duration, long delay) {
        animator.setDuration(duration).setStartDelay(delay).start();
    }

    /**
     * Animates translationY, the offset from the view's layout top, to y plus offset. With y 10
     * and offset -4 the animation ends at a translationY of 6.
     */
    public static void animateY(float y, float offset, ViewPropertyAnimator animator, long duration) {
        animator.translationY(y + offset).setDuration(duration).start();
    }

    /**
     * Targets the absolute y (layout top plus translation) instead of translationY. With the same
     * numbers, the view's top ends at 6 within its parent.
     */
    public static void animateYPosition(float y, float offset, ViewPropertyAnimator animator, long duration) {
        animator.y(y + offset).setDuration(duration).start();
    }

    /**
     * Adds offset to whatever translationY the view has when the animation starts, so repeated
     * calls add up.
     */
    public static void animateTranslationYBy(ViewPropertyAnimator animator, float offset, long duration) {
        animator.translationYBy(offset).setDuration(duration).start();
    }

    /**
     * values are the keyframes of the property. repeat counts extra runs after the first, so 2
     * plays three times. The start delay applies only before the first run.
     */
    public static void startObjectAnimator(View view, Property prop, float[] values, long duration, long delay, int repeat) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, prop, values);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        animator.setRepeatCount(repeat);
        animator.start();
    }

    /**
     * Null-checks the view with msg as its name, then passes its current drawable, which may be
     * null, to the dispose helper.
     */
    public static void recycleImageDrawable(ImageView view, String msg) {
        Intrinsics.checkNotNullParameter(view, msg);
        AutoDisposeHelper.recycleDrawable(view.getDrawable());
    }

    /**
     * The bottom padding is read back from the view, so only the other three sides change.
     * setPadding takes left and right, so startPadding always goes on the left side.
     */
    public static void setPaddedPortionText(TextView tv, int startPadding, int topPadding, int endPadding, LdWordPortion portion) {
        tv.setPadding(startPadding, topPadding, endPadding, tv.getPaddingBottom());
        tv.setText(portion.getPortion());
    }

    /**
     * Linear remap: subtract fromMin, multiply by scale, add toMin. For example, val 15, fromMin
     * 10, scale 2 and toMin 100 give 110.
     */
    public static float mapValue(float val, float fromMin, float scale, float toMin) {
        return (val - fromMin) * scale + toMin;
    }

    /**
     * Returns the animator without calling start. A ViewPropertyAnimator begins on its own on the
     * next frame, so the caller can still chain settings or cancel it.
     */
    public static ViewPropertyAnimator fadeAnimation(LottieAnimationView anim, float alpha, long duration) {
        return anim.animate().alpha(alpha).setDuration(duration);
    }

    /**
     * Reads the stream once into the caller's buffer and closes it before looking up the charset,
     * so the caller decodes the text from buf. Charset.forName throws for an unknown or illegal
     * name instead of returning null.
     */
    public static Charset readCharset(FileInputStream fis, byte[] buf, String charsetName, String msg) throws IOException {
        fis.read(buf);
        fis.close();
        Charset charset = Charset.forName(charsetName);
        Intrinsics.checkNotNullExpressionValue(charset, msg);
        return charset;
    }

    /**
     * Decodes the whole array with the given charset and passes the JSON to Lottie. The fourth
     * argument becomes Lottie's cache key, so calls with equal keys can reuse a parsed
     * composition.
     */
    public static void setAnimationFromBytes(byte[] data, Charset charset, LottieAnimationView anim, String charsetName) {
        anim.setAnimationFromJson(new String(data, charset), charsetName);
    }

    /**
     * Starts playback before releasing the image's drawable. Both aliases below keep this order.
     */
    public static void playAndReleaseImage(SoundPlayer player, ImageView imageView) {
        player.play();
        AutoDisposeHelper.releaseDrawable(imageView.getDrawable());
    }

    public static StringBuilder newBuilderFromString(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * Concatenation uses Uri.toString, so the full encoded form is appended.
     */
    public static String concatUri(String s, Uri uri) {
        return s + uri;
    }

    /**
     * The text here and in concatTwoValues comes from each object's toString, so its format
     * depends on those classes.
     */
    public static String concatFragment(String s, Fragment fragment, String tag) {
        return s + fragment + tag;
    }

    public static String concatTwoValues(String s, TableInfo first, String separator, TableInfo second) {
        return s + first + separator + second;
    }

    /**
     * Throws NullPointerException if app is null, before the database is touched. The lookup is a
     * synchronous DAO call made on the calling thread, through the database obtained from context.
     */
    public static LdSentence loadSentenceById(LingoSkillApplication app, LdDatabase.Companion companion, LingoSkillApplication context, long id) {
        Intrinsics.checkNotNull(app);
        return companion.getDatabase(context).getVocabDao().findById(id);
    }

    /**
     * Starts the player first, then checks the path. The existence check does not depend on
     * playback, and a relative path resolves against the process working directory.
     */
    public static boolean fileExists(SoundPlayer player, String path) {
        player.play();
        return new File(path).exists();
    }

    /**
     * Builds the id plus suffix on the caller's builder and sets the result as the holder's
     * source, so any earlier text in sb becomes part of the source.
     */
    public static void reportSentenceId(LdSentence sentence, StringBuilder sb, String suffix, PlayerHolder holder) {
        sb.append(sentence.getSentenceId());
        sb.append(suffix);
        holder.setSource(sb.toString());
    }

    /**
     * Long.parseLong throws NumberFormatException for text that is not a decimal long, and in that
     * case nothing is added. Otherwise whatever findById returns is appended as is.
     */
    public static void addParsedId(String s, WordDao dao, ArrayList list) {
        list.add(dao.findById(Long.parseLong(s)));
    }

    public static String concatStringLong(String s, long value) {
        return s + value;
    }

    public static String concatStringLongString(String s, long value, String suffix) {
        return s + value + suffix;
    }

    public static StringBuilder newBuilderFromStringLongChar(String s, long value, char c) {
        return new StringBuilder().append(s).append(value).append(c);
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder newBuilderFromTwo(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * Each int is appended as text, left to right: "a" + 1 + "-" + 2 gives "a1-2".
     */
    public static String concatStringIntStringInt(String s, int a, String b, int c) {
        return s + a + b + c;
    }

    public static StringBuilder newBuilderFromThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static String concatStringIntStringIntString(String s, int a, String b, int c, String d) {
        return s + a + b + c + d;
    }

    /**
     * Uses Type.toString, so a Class shows with a "class " or "interface " prefix and a
     * parameterized type shows its type arguments.
     */
    public static String concatType(String prefix, Type type) {
        return prefix + type;
    }

    /**
     * items is only null-checked. The result is always a new, empty list with nothing from the
     * response.
     */
    public static ArrayList newEmptyList(Response items, String msg) {
        Intrinsics.checkNotNullParameter(items, msg);
        return new ArrayList();
    }

    /**
     * Overflow in int arithmetic wraps around instead of throwing. Key "a" (hash 97) with a 1 and
     * b 31 gives (97 + 1) * 31 = 3038.
     */
    public static int combineHash(String key, int a, int b) {
        int hash = key.hashCode();
        return (hash + a) * b;
    }

    /**
     * Also wraps silently on overflow. Value 2, factor 3, addend 1 and multiplier 31 give (6 + 1)
     * * 31 = 217.
     */
    public static int multiplyAddMultiply(int value, int factor, int addend, int multiplier) {
        return (value * factor + addend) * multiplier;
    }

    /**
     * view and list are each checked, with their own name strings. The ArrayList iterator is
     * fail-fast, so a structural change to list during iteration makes the next call throw
     * ConcurrentModificationException.
     */
    public static Iterator getListIterator(View view, String msg, ArrayList list, String iteratorMsg) {
        Intrinsics.checkNotNullParameter(view, msg);
        Intrinsics.checkNotNullParameter(list, iteratorMsg);
        return list.iterator();
    }

    /**
     * All four Resources aliases below share this helper, so its null checks apply to each of
     * them.
     */
    public static Resources getResources(LingoSkillApplication app, String msg) {
        Intrinsics.checkNotNull(app);
        Resources resources = app.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, msg);
        return resources;
    }

    /**
     * nextName throws IllegalStateException when the next token is not a property name.
     */
    public static String readNextName(JsonReader reader) throws IOException {
        String name = reader.nextName();
        name.hashCode();
        return name;
    }

    public static Object getListItemByName(Enum<?> ev, int index, List list, int size) {
        return list.get(size);
    }

    /**
     * app is only null-checked, and the player is built from context and a file Uri.
     * MediaPlayer.create returns null if creation fails. The player it returns is already
     * prepared, so callers can start it directly and must release it.
     */
    public static MediaPlayer createMediaPlayer(android.content.Context app, String path, android.content.Context context) {
        Intrinsics.checkNotNull(app);
        return MediaPlayer.create(context, Uri.fromFile(new File(path)));
    }

    /**
     * Appends the RecyclerView's toString text to the caller's builder and returns the builder's
     * full contents.
     */
    public static String appendRecyclerState(RecyclerView rv, StringBuilder sb) {
        sb.append(rv);
        return sb.toString();
    }

    /**
     * Puts entry under key, replacing any earlier value for that key. It returns a new set that is
     * not linked to map, and size only sets that set's initial capacity.
     */
    public static HashSet putAndCreateSet(HashMap map, String key, TableInfo.Column entry, int size) {
        map.put(key, entry);
        return new HashSet(size);
    }

    /**
     * The simple name appears twice, around method. Class Foo with method ".of(" and suffix ")"
     * gives "Foo.of(Foo)" after any existing text. An anonymous class has an empty simple name.
     */
    public static String appendSimpleNames(Class<?> cls, StringBuilder sb, String method, String suffix) {
        sb.append(cls.getSimpleName());
        sb.append(method);
        sb.append(cls.getSimpleName());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The result holds a single string entry. A null msg is stored as a null value under key.
     */
    public static Bundle newBundleWithString(String key, String msg) {
        Bundle bundle = new Bundle();
        bundle.putString(key, msg);
        return bundle;
    }

    // The helpers above under the other names their callers use.

    public static int _contextReceivergetColor(LingoSkillApplication app, String msg, int resId, Resources.Theme theme) {
        // All four color helpers here return what getColorFromResources returns, with the same
        // null checks and the same API 23 requirement.
        return getColorFromResources(app, msg, resId, theme);
    }

    public static int getColor(LingoSkillApplication app, String msg, int resId, Resources.Theme theme) {
        return getColorFromResources(app, msg, resId, theme);
    }

    public static int colorOf(LingoSkillApplication app, String msg, int resId, Resources.Theme theme) {
        return getColorFromResources(app, msg, resId, theme);
    }

    public static int getResourceColor(LingoSkillApplication app, String msg, int resId, Resources.Theme theme) {
        return getColorFromResources(app, msg, resId, theme);
    }

    public static Resources _contextReceivergetResources(LingoSkillApplication app, String msg) {
        return getResources(app, msg);
    }

    public static Resources getAppResources(LingoSkillApplication app, String msg) {
        return getResources(app, msg);
    }

    public static Resources resourcesOf(LingoSkillApplication app, String msg) {
        return getResources(app, msg);
    }

    public static Resources requireResources(LingoSkillApplication app, String msg) {
        return getResources(app, msg);
    }

    /**
     * Returns pixels, like getDimensionFromResources.
     */
    public static float dimensionOf(LingoSkillApplication app, String msg, int resId) {
        return getDimensionFromResources(app, msg, resId);
    }

    /**
     * Both helpers forward unchanged, so addParsedId's parsing and exception behavior apply.
     */
    public static void addByParsedId(String s, WordDao dao, ArrayList list) {
        addParsedId(s, dao, list);
    }

    public static void addWordById(String s, WordDao dao, ArrayList list) {
        addParsedId(s, dao, list);
    }

    /**
     * All three forward to animateY. translateYWithDelay sets no start delay and behaves exactly
     * like the other two.
     */
    public static void animateTranslationY(float y, float offset, ViewPropertyAnimator animator, long duration) {
        animateY(y, offset, animator, duration);
    }

    public static void applyTranslationY(float y, float offset, ViewPropertyAnimator animator, long duration) {
        animateY(y, offset, animator, duration);
    }

    public static void translateYWithDelay(float y, float offset, ViewPropertyAnimator animator, long duration) {
        animateY(y, offset, animator, duration);
    }

    public static void translateYBy(ViewPropertyAnimator animator, float offset, long duration) {
        animateTranslationYBy(animator, offset, duration);
    }

    /**
     * Forwards to appendLong, so the caller's builder is changed as well.
     */
    public static String appendAndBuild(StringBuilder sb, long num, String suffix) {
        return appendLong(sb, num, suffix);
    }

    /**
     * These three forward to reportSentenceId, so each one sets the holder's source to the id plus
     * the suffix.
     */
    public static void appendSentenceKey(LdSentence sentence, StringBuilder sb, String suffix, PlayerHolder holder) {
        reportSentenceId(sentence, sb, suffix, holder);
    }

    public static void reportModelInfo(LdSentence sentence, StringBuilder sb, String suffix, PlayerHolder holder) {
        reportSentenceId(sentence, sb, suffix, holder);
    }

    public static void setSentenceSource(LdSentence sentence, StringBuilder sb, String suffix, PlayerHolder holder) {
        reportSentenceId(sentence, sb, suffix, holder);
    }

    /**
     * All four forward to buildHashedPath, so its order applies: directory first, with no
     * separators added.
     */
    public static String buildFilePath(String prefix, long id, String extension, String dir) {
        return buildHashedPath(prefix, id, extension, dir);
    }

    public static String buildPath(String prefix, long id, String extension, String dir) {
        return buildHashedPath(prefix, id, extension, dir);
    }

    public static String buildWordFilePath(String prefix, long id, String extension, String dir) {
        return buildHashedPath(prefix, id, extension, dir);
    }

    public static String joinPath(String prefix, long id, String extension, String dir) {
        return buildHashedPath(prefix, id, extension, dir);
    }

    /**
     * Both sentence aliases still run the null check on extension, with dir as its name.
     */
    public static String buildSentencePicPath(LdSentence sentence, StringBuilder sb, char sep, String base, String extension, String dir) {
        return getSentenceMainPicPath(sentence, sb, sep, base, extension, dir);
    }

    public static String sentenceMainPicPath(LdSentence sentence, StringBuilder sb, char sep, String base, String extension, String dir) {
        return getSentenceMainPicPath(sentence, sb, sep, base, extension, dir);
    }

    /**
     * Both word aliases return base plus id, separator and picture name.
     */
    public static String buildWordPath(LdWord word, StringBuilder sb, char sep, String base) {
        return getMainPicPath(word, sb, sep, base);
    }

    public static String wordMainPicPath(LdWord word, StringBuilder sb, char sep, String base) {
        return getMainPicPath(word, sb, sep, base);
    }

    /**
     * Only the word's null check and the suffix affect the result.
     */
    public static StringBuilder checkedBuilder(LdWord word, String msg, String suffix) {
        return newBuilderForWord(word, msg, suffix);
    }

    public static StringBuilder startWordBuilder(LdWord word, String msg, String suffix) {
        return newBuilderForWord(word, msg, suffix);
    }

    public static StringBuilder newBuilderChecked(LdSentence sentence, String msg, String suffix) {
        return newBuilderForSentence(sentence, msg, suffix);
    }

    /**
     * Like createMediaPlayer, this can return null, and any player it returns must be released by
     * the caller.
     */
    public static MediaPlayer createPlayer(LingoSkillApplication app, String path, LingoSkillApplication context) {
        return createMediaPlayer(app, path, context);
    }

    public static StringBuilder newBuilder(String s) {
        return newBuilderFromString(s);
    }

    public static StringBuilder newStringBuilder(String s) {
        return newBuilderFromString(s);
    }

    /**
     * Java picks this overload by its three arguments. The builder starts with s, value and c, in
     * that order.
     */
    public static StringBuilder newBuilder(String s, long value, char c) {
        return newBuilderFromStringLongChar(s, value, c);
    }

    /**
     * Still starts playback before checking the file.
     */
    public static boolean playAndFileExists(SoundPlayer player, String path) {
        return fileExists(player, path);
    }

    public static void playWithView(SoundPlayer player, ImageView imageView) {
        playAndReleaseImage(player, imageView);
    }

    public static void releaseImageDrawable(SoundPlayer player, ImageView imageView) {
        playAndReleaseImage(player, imageView);
    }

    /**
     * The six read aliases all close the stream before returning the charset.
     */
    public static Charset readAllAndGetCharset(FileInputStream fis, byte[] buf, String charsetName, String msg) throws IOException {
        return readCharset(fis, buf, charsetName, msg);
    }

    public static Charset readAndGetCharset(FileInputStream fis, byte[] buf, String charsetName, String msg) throws IOException {
        return readCharset(fis, buf, charsetName, msg);
    }

    public static Charset readBytesAndCharset(FileInputStream fis, byte[] buf, String charsetName, String msg) throws IOException {
        return readCharset(fis, buf, charsetName, msg);
    }

    public static Charset readStream(FileInputStream fis, byte[] buf, String charsetName, String msg) throws IOException {
        return readCharset(fis, buf, charsetName, msg);
    }

    public static Charset readString(FileInputStream fis, byte[] buf, String charsetName, String msg) throws IOException {
        return readCharset(fis, buf, charsetName, msg);
    }

    public static Charset readWithCharset(FileInputStream fis, byte[] buf, String charsetName, String msg) throws IOException {
        return readCharset(fis, buf, charsetName, msg);
    }

    /**
     * Forwards to setAnimationFromBytes, so the last argument becomes the Lottie cache key.
     */
    public static void setAnimationJson(byte[] data, Charset charset, LottieAnimationView anim, String charsetName) {
        setAnimationFromBytes(data, charset, anim, charsetName);
    }
}
