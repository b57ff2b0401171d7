/*
 * Checks where each screen's buttons lead by reading the intent a tap starts, along with the
 * dialogs, list and date picker the screens show. Every tap idles the main looper, so started
 * intents, toasts and dialogs are in place before the asserts.
 */
package com.example.hp.arccalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

public class NavigationTest extends ScreenTest {

    @Test
    public void startPageOpensMenuRatesAndHelpAndBackReturnsToWelcome() {
        mainPage page = start(mainPage.class);
        click(page, R.id.btnStructure);
        // opened takes the queued intent off the queue, so each check consumes its click's intent
        // before the next click.
        assertEquals(Menu.class.getName(), opened(page));
        click(page, R.id.btnRates);
        assertEquals(show_rates.class.getName(), opened(page));
        click(page, R.id.btnHelp);
        assertEquals(Help.class.getName(), opened(page));
        // Back on the start page starts the welcome screen.
        page.onBackPressed();
        assertEquals(Welcom_sec.class.getName(), opened(page));
    }

    @Test
    public void menuOpensEachCalculator() {
        Menu menu = start(Menu.class);
        int[] buttons = {R.id.btnFoundation, R.id.btnWall, R.id.btnColumn, R.id.btnFloor, R.id.btnTile};
        Class<?>[] screens = {foun_select.class, Wall.class, Column.class, Concrete_floor.class, Tile.class};
        for (int i = 0; i < buttons.length; i++) {
            click(menu, buttons[i]);
            assertEquals(screens[i].getName(), opened(menu));
        }
    }

    @Test
    public void helpShowsItsText() {
        Help help = start(Help.class);
        // The help text is found anywhere under the content view and must be visible.
        assertTrue(showing(help.findViewById(android.R.id.content), help.getString(R.string.help_text)).isShown());
    }

    @Test
    public void ratesShowNoticeAndEveryGroupWithItsItems() {
        show_rates rates = start(show_rates.class);
        // Opening the rates screen shows the notice dialog at once.
        assertEquals(NOTICE, latestDialogMessage());

        ExpandableListView list = rates.findViewById(R.id.expandableListView2);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        HashSet<Object> groups = new HashSet<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            groups.add(adapter.getGroup(i));
        }
        // Group names are compared as a set, so their order in the list does not matter.
        assertEquals(new HashSet<>(Arrays.asList("Wall", "Plaster", "Floor", "Tiles", "Stairs", "Paint", "Electricty")), groups);

        int electricity = indexOf(adapter, "Electricty");
        // Child rows exist as views only after the group is expanded, selected and the main looper
        // idled.
        assertNull(showing(list, "Voltage"));
        list.expandGroup(electricity);
        list.setSelectedGroup(electricity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(showing(list, "Voltage"));
        assertNotNull(showing(list, "Power"));
    }

    /**
     * Linear scan by group label; gives -1 when no group matches, which expandGroup would then
     * receive.
     */
    private static int indexOf(ExpandableListAdapter adapter, String group) {
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if (group.equals(adapter.getGroup(i))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void estimateShowsPickedDateAndStartOpensMenuWithProjectName() {
        Estimating estimate = start(Estimating.class);
        click(estimate, R.id.btnDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's month is zero-based, so index 2 shows as 3, and the field puts the day
        // first.
        picker.updateDate(2024, 2, 5);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertShows(estimate, R.id.txtDate, "5/3/2024");

        fill(estimate, R.id.txtPrjName, "Villa");
        click(estimate, R.id.btnStart);
        assertEquals(Menu.class.getName(), opened(estimate));
        // The toast is a fixed prefix followed by the typed project name.
        assertEquals("ඇස්තමේන්තුවේ නම : Villa", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void foundationChooserOpensItsScreensOnEveryTap() {
        foun_select chooser = start(foun_select.class);
        int[] buttons = {R.id.btnexcavation, R.id.btnconcrete, R.id.btnRubble, R.id.btntibeam};
        Class<?>[] screens = {excavation_trench.class, Esti_concrete.class, rubble_masonry.class, TieBeam.class};
        for (int i = 0; i < buttons.length; i++) {
            click(chooser, buttons[i]);
            assertEquals(screens[i].getName(), opened(chooser));
            // A second tap on the same button must open the same screen again, not just the first
            // time.
            click(chooser, buttons[i]);
            assertEquals(screens[i].getName(), opened(chooser));
        }
        start(TieBeam.class);
        // The tie beam screen shows the notice dialog on opening.
        assertEquals(NOTICE, latestDialogMessage());
    }

    @Test
    public void calculatorMenuAndBackButtonsActOnTheFirstTap() {
        Column column = start(Column.class);
        click(column, R.id.btnmainmenu);
        assertEquals(Menu.class.getName(), opened(column));
        click(column, R.id.btnbackstart);
        assertEquals(mainPage.class.getName(), opened(column));

        Concrete_mix mix = start(Concrete_mix.class);
        click(mix, R.id.btn_back);
        // The mix's back button finishes the screen rather than starting another.
        assertTrue(mix.isFinishing());
    }

    @Test
    public void closeAsksOnTheFirstTapAndNoKeepsTheAppRunning() {
        Esti_concrete screen = start(Esti_concrete.class);
        click(screen, R.id.close_esti);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ඉවත්වීමට අවශ්‍යද ?", shadowOf(prompt).getMessage().toString());
        // Back does not dismiss the close prompt, so only its buttons answer it.
        prompt.onBackPressed();
        assertTrue(prompt.isShowing());
        click(prompt.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(prompt.isShowing());
        assertFalse(screen.isFinishing());
        // No leaves the screen open and its task in front.
        assertFalse(shadowOf(screen).isTaskMovedToBack());
    }
}
