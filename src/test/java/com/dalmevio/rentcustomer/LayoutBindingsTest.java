/*
 * Checks view bindings against layouts without inflating anything. viewsOf walks a layout's
 * compiled XML for every tag with an android:id. boundViews scans the injector's source text with
 * regular expressions for the id each findRequiredView asks for and the type its result is cast
 * to. check then asserts that each bound id appears in the layout and that its tag's class is
 * assignable to that type. Both sides resolve short class names through fullName before
 * Class.forName compares them.
 */
package com.dalmevio.rentcustomer;

import static org.junit.Assert.assertTrue;

import android.content.res.XmlResourceParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/**
 * Each layout must hold every view that the $$ViewInjector classes binding it look up, with a
 * type that the injector's cast accepts (findRequiredView throws at runtime otherwise). One
 * layout per screen group; layouts shared by two injectors are checked against both.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {
    /**
     * A relative path, resolved against the working directory, so the sources are found only when
     * the test runs from the module root.
     */
    private static final String SRC = "src/main/java/com/dalmevio/rentcustomer/";
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    @Test
    public void layoutsHoldTheViewsTheirInjectorsBind() throws Exception {
        check(R.layout.activity_new_style_login, "ui/NewStyleLoginActivity");
        // A nested holder's name carries a $, so its source is read from, for example,
        // HouseListAdapter$ViewHolder$$ViewInjector.java.
        check(R.layout.item_customer_house, "ui/adapter/HouseListAdapter$ViewHolder", "ui/adapter/RentHouseMainAdapter$ViewItemHolder");
        check(R.layout.detail_photogallerview, "views/DetailPhotoGalleryView", "views/DetailPhotoGalleryView2");
        check(R.layout.activity_config_price, "views/filter/list/PriceDropFilterView", "views/filter/list/AbsDropFilter");
        check(R.layout.layout_title_bar, "widget/ChowTitleBar");
        check(R.layout.main_search_fragment, "ui/fragment/MainSearchFragment");
        check(R.layout.dialog_self_introduce, "ui/dialog/SelfIntroduceDialog");
        check(R.layout.item_rent_entrust_house_adapter, "ui/adapter/RentEntrustHouseAdapter$ViewHolder");
    }

    private void check(int layout, String... injectors) throws Exception {
        Map<Integer, String> views = viewsOf(layout);
        for (String injector : injectors) {
            for (Map.Entry<String, String> bound : boundViews(injector).entrySet()) {
                // The id name becomes its number through R.id by reflection; an unknown name
                // throws NoSuchFieldException and fails the test.
                int id = R.id.class.getField(bound.getKey()).getInt(null);
                String tag = views.get(id);
                String where = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layout)
                        + " / " + injector + ": " + bound.getKey();
                assertTrue(where + " missing", tag != null);
                assertTrue(where + " is " + tag + ", bound as " + bound.getValue(), accepts(bound.getValue(), tag));
            }
        }
    }

    /** id -> full class name of each view with an id in the layout. */
    private static Map<Integer, String> viewsOf(int layout) throws Exception {
        Map<Integer, String> views = new HashMap<>();
        XmlResourceParser parser = RuntimeEnvironment.getApplication().getResources().getLayout(layout);
        for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
            // Only start tags are read; a tag without android:id gives 0 and is skipped, and a
            // later tag with the same id replaces the earlier one.
            int id = e == XmlPullParser.START_TAG ? parser.getAttributeResourceValue(ANDROID_NS, "id", 0) : 0;
            if (id != 0) views.put(id, fullName(parser.getName(), null));
        }
        return views;
    }

    /** id name -> cast type of every findRequiredView in the injector's source. */
    private static Map<String, String> boundViews(String injector) throws Exception {
        String src = new String(Files.readAllBytes(Paths.get(SRC + injector + "$$ViewInjector.java")), StandardCharsets.UTF_8);
        Map<String, String> bound = new HashMap<>();
        String pending = null;
        // Whitespace is collapsed first so a statement split over lines matches as one; splitting
        // on semicolons then gives one statement per piece.
        for (String statement : src.replaceAll("\\s+", " ").split(";")) {
            Matcher find = Pattern.compile("findRequiredView\\(source, ?R\\.id\\.(\\w+)").matcher(statement);
            Matcher cast = Pattern.compile("target\\.\\w+ = \\(([\\w.]+)\\) ?(finder|view$)").matcher(statement.trim());
            if (find.find()) {
                pending = find.group(1);
                // The id is recorded as plain View until a cast for it is found, since an injector
                // may keep a view uncast.
                bound.put(pending, "android.view.View");
            }
            // The cast may sit in the same statement, as in target.name = (Button)
            // finder.findRequiredView(...), or in a later one ending in view, as in target.name =
            // (Button) view after view = finder.findRequiredView(...). Clearing pending stops one
            // cast from being applied to a later id.
            if (cast.find() && pending != null) {
                bound.put(pending, fullName(cast.group(1), src));
                pending = null;
            }
        }
        return bound;
    }

    private static String fullName(String name, String src) {
        // Names with a dot are already full. Otherwise an import in the injector source naming the
        // class wins; failing that, View and ViewStub go to android.view and every other name to
        // android.widget, e.g. EditText becomes android.widget.EditText.
        if (name.contains(".")) return name;
        if (src != null) {
            Matcher imported = Pattern.compile("import ([\\w.]+\\." + name + ");").matcher(src);
            if (imported.find()) return imported.group(1);
        }
        return (name.equals("View") || name.equals("ViewStub") ? "android.view." : "android.widget.") + name;
    }

    /** The cast accepts the tag's class. */
    private static boolean accepts(String cast, String tag) throws ClassNotFoundException {
        // For example, a TextView cast accepts an EditText tag, a subclass, but an EditText cast
        // rejects a TextView tag. An unknown class name throws ClassNotFoundException.
        return Class.forName(cast).isAssignableFrom(Class.forName(tag));
    }
}
