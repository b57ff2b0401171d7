/*
 * Drives the column, concrete mix, floor, tile and wall calculators the same way the foundation
 * tests do: type figures, press count, days and amount in that order, and check the labels. It
 * also checks that reset empties every field and result, that a column's figure reaches the mix
 * screen, and that each click sound player is released once its sound ends.
 */
package com.example.hp.arccalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Columns and their concrete mix, floors, tiles and walls. */
public class StructureTest extends ScreenTest {

    @Test
    public void columnCountsConcreteDaysAndAmountsAndHandsConcreteToTheMix() {
        Column column = start(Column.class);
        fill(column, R.id.txtcol_amount, "100", R.id.txtMason_col, "2", R.id.txtSKLabour_col, "3", R.id.txtUKLabour_col, "5",
                R.id.txtMasonPay_col, "1000", R.id.txtSKPay_col, "800", R.id.txtUKPay_col, "500");
        press(column, R.string.count);
        // The expected lblwaste_con value is nine tenths of lblCol_cement, 40.5 from 45; the
        // floor's figures keep the same ratio, 4.05 from 4.5.
        assertShows(column, R.id.lblCol_cement, "45", R.id.lblwaste_con, "40.5");
        press(column, R.string.days);
        assertShows(column, R.id.lblMasonDays_col, "2", R.id.lblMasonHours_col, "4", R.id.lblSKDays_col, "1",
                R.id.lblSKHours_col, "6", R.id.lblUKDays_col, "3", R.id.lblUKHours_col, "0");
        press(column, R.string.amount);
        // Mason, skilled and unskilled groups each get their own days and their own amount.
        assertShows(column, R.id.lblMasonAmount, "20250", R.id.lblSKAmount, "10800", R.id.lblUKAmount, "12150");

        press(column, R.string.concrete_mix);
        Concrete_mix mix = start(Concrete_mix.class, next(column));
        // The mix receives 40.5, the lblwaste_con figure, not 45.
        assertShows(mix, R.id.txtcon_amount, "40.5");
    }

    @Test
    public void concreteMixCountsMaterialsAndResetClearsThem() {
        Concrete_mix mix = start(Concrete_mix.class);
        fill(mix, R.id.txtcon_amount, "2");
        press(mix, R.string.count);
        // Whole results are shown without a decimal part, as 36 and 240 here.
        assertShows(mix, R.id.lblcement, "36", R.id.lblsand, "1", R.id.lblmetal, "1.76", R.id.lblwater, "240");
        press(mix, R.string.reset);
        // Reset must clear the typed amount as well as the results.
        assertAllEmpty(mix.findViewById(R.id.parent));
    }

    @Test
    public void floorCountsAreaConcreteLessWasteDaysAndAmountsAndResets() {
        Concrete_floor floor = start(Concrete_floor.class);
        fill(floor, R.id.txtlength_floor, "100", R.id.txtwidth_floor, "120", R.id.txtSKLabour_floor, "1",
                R.id.txtUKLabour_floor, "2", R.id.txtSKPay_floor, "1000", R.id.txtUKPay_floor, "600");
        press(floor, R.string.count);
        // 100 by 120 gives an area of 10, with the concrete and its waste figure following.
        assertShows(floor, R.id.lblsquare_floor, "10", R.id.lblcon_floor, "4.5", R.id.lblwastecon_floor, "4.05");
        press(floor, R.string.days);
        assertShows(floor, R.id.lblSkDays_floor, "0", R.id.lblSkHours_floor, "5", R.id.lblUkDays_floor, "0",
                R.id.lblUkHours_floor, "6");
        press(floor, R.string.amount);
        assertShows(floor, R.id.lblSKAmount_floor, "5000", R.id.lblUKAmount_floor, "3750");
        press(floor, R.string.reset);
        assertAllEmpty(floor.findViewById(R.id.parent));
    }

    @Test
    public void tileCountsAreaMaterialsDaysAndAmountsAndResets() {
        Tile tile = start(Tile.class);
        fill(tile, R.id.txtlength_tile, "100", R.id.txtwidth_tile, "36", R.id.txtMason_tile, "1", R.id.txtUKLabour_tile, "2",
                R.id.txtMasonPay_tile, "1000", R.id.txtUKPay_tile, "500");
        press(tile, R.string.count);
        // 100 by 36 gives an area of 3 with 1200 tiles; sand is expected to two decimals, 0.33.
        assertShows(tile, R.id.lblsquare_tile, "3", R.id.lbltile, "1200", R.id.lblcement_tile, "7.5",
                R.id.lblwhitcement_tile, "3", R.id.lblsand_tile, "0.33");
        press(tile, R.string.days);
        assertShows(tile, R.id.lblMasonDays_tile, "1", R.id.lblMasonHours_tile, "4", R.id.lblUKDays_tile, "0",
                R.id.lblUKHours_tile, "6");
        press(tile, R.string.amount);
        assertShows(tile, R.id.lblMasonAmount_tile, "12000", R.id.lblUKAmount_tile, "3000");
        press(tile, R.string.reset);
        assertAllEmpty(tile.findViewById(R.id.parent));
    }

    @Test
    public void wallCountsAreaMaterialsDaysAndWagesFromTheDaysAndResets() {
        Wall wall = start(Wall.class);
        fill(wall, R.id.txtlength_wall, "400", R.id.txtwidth_wall, "24", R.id.txtMason_wall, "1", R.id.txtUKLabour_wall, "4",
                R.id.txtMasonPay_wall, "1000", R.id.txtUKPay_wall, "500");
        press(wall, R.string.count);
        // 400 by 24 gives an area of 8; rubble, cement and sand are expected from it.
        assertShows(wall, R.id.lblsquare_wall, "8", R.id.lblrobble_wall, "10.4", R.id.lblcement_wall, "40",
                R.id.lblsand_wall, "2.4");
        press(wall, R.string.days);
        // One mason comes out at a whole day with zero hours, and the wages that follow are
        // computed from these days.
        assertShows(wall, R.id.lblMasonDays_wall, "1", R.id.lblMasonHours_wall, "0", R.id.lblUKDays_wall, "1",
                R.id.lblUKHours_wall, "4");
        press(wall, R.string.amount);
        assertShows(wall, R.id.lblMasonAmount_wall, "8000", R.id.lblUKAmount_wall, "6000");
        press(wall, R.string.reset);
        assertAllEmpty(wall.findViewById(R.id.parent));
    }

    @Test
    public void emptyWorkerCountIsMarkedAndNoDaysAreCounted() {
        Column column = start(Column.class);
        fill(column, R.id.txtcol_amount, "100", R.id.txtSKLabour_col, "3", R.id.txtUKLabour_col, "5");
        press(column, R.string.count);
        // With the mason count empty, days are refused for all three groups, not only the masons.
        press(column, R.string.days);
        assertNotNull(error(column, R.id.txtMason_col));
        assertEquals(INCOMPLETE, ShadowToast.getTextOfLatestToast());
        assertShows(column, R.id.lblMasonDays_col, "", R.id.lblSKDays_col, "", R.id.lblUKDays_col, "");
    }

    @Test
    public void daysAmountsAndMixBeforeTheirFiguresAreRefused() {
        Column column = start(Column.class);
        fill(column, R.id.txtcol_amount, "100", R.id.txtMason_col, "2", R.id.txtSKLabour_col, "3", R.id.txtUKLabour_col, "5");
        // The mix is refused before count, so no screen is started and next finds nothing.
        press(column, R.string.concrete_mix);
        assertNull(next(column));
        press(column, R.string.days);
        assertShows(column, R.id.lblMasonDays_col, "");
        // Days were refused, so clearing the mason count makes the amount fail on that field.
        fill(column, R.id.txtMason_col, "", R.id.txtMasonPay_col, "1000", R.id.txtSKPay_col, "800", R.id.txtUKPay_col, "500");
        press(column, R.string.amount);
        assertNotNull(error(column, R.id.txtMason_col));

        Concrete_floor floor = start(Concrete_floor.class);
        fill(floor, R.id.txtSKLabour_floor, "1", R.id.txtUKLabour_floor, "2");
        press(floor, R.string.days);
        // Floor, tile and wall each refuse days before count, then refuse the amount with the
        // first worker count empty.
        assertShows(floor, R.id.lblSkDays_floor, "");
        fill(floor, R.id.txtSKLabour_floor, "", R.id.txtSKPay_floor, "1000", R.id.txtUKPay_floor, "600");
        press(floor, R.string.amount);
        assertNotNull(error(floor, R.id.txtSKLabour_floor));

        Tile tile = start(Tile.class);
        fill(tile, R.id.txtMason_tile, "1", R.id.txtUKLabour_tile, "2");
        press(tile, R.string.days);
        assertShows(tile, R.id.lblMasonDays_tile, "");
        fill(tile, R.id.txtMason_tile, "", R.id.txtMasonPay_tile, "1000", R.id.txtUKPay_tile, "500");
        press(tile, R.string.amount);
        assertNotNull(error(tile, R.id.txtMason_tile));

        Wall wall = start(Wall.class);
        fill(wall, R.id.txtMason_wall, "1", R.id.txtUKLabour_wall, "4");
        press(wall, R.string.days);
        assertShows(wall, R.id.lblMasonDays_wall, "");
        fill(wall, R.id.txtMason_wall, "", R.id.txtMasonPay_wall, "1000", R.id.txtUKPay_wall, "500");
        press(wall, R.string.amount);
        assertNotNull(error(wall, R.id.txtMason_wall));
        // The incomplete toast accompanies the refused wall amount.
        assertEquals(INCOMPLETE, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLonePointCountsAsAnEmptyField() {
        Concrete_mix mix = start(Concrete_mix.class);
        // A lone point counts as empty both in the mix's single field and in a wall size.
        fill(mix, R.id.txtcon_amount, ".");
        press(mix, R.string.count);
        assertNotNull(error(mix, R.id.txtcon_amount));
        assertShows(mix, R.id.lblcement, "");

        Wall wall = start(Wall.class);
        fill(wall, R.id.txtlength_wall, "400", R.id.txtwidth_wall, ".");
        press(wall, R.string.count);
        assertNotNull(error(wall, R.id.txtwidth_wall));
        assertShows(wall, R.id.lblsquare_wall, "");
    }

    @Test
    public void eachTapReleasesItsClickPlayerOnceTheSoundEnds() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The listener records the shadow of every player created from here on, one per tap on
        // this screen.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Wall wall = start(Wall.class);
        press(wall, R.string.count);
        press(wall, R.string.reset);
        // Five seconds of looper time lets both click sounds play to the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, players.size());
        for (ShadowMediaPlayer player : players) {
            // END is the state a released player reaches.
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }

    @Test
    public void touchingTileBeforeAnyFieldHasFocusIsHarmless() {
        Tile tile = start(Tile.class);
        // A bare down event at the origin, sent to the layout while no field holds focus, must not
        // throw.
        tile.findViewById(R.id.parent).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        press(tile, R.string.count);
        // The screen still works afterwards: count with empty fields gives the incomplete toast.
        assertEquals(INCOMPLETE, ShadowToast.getTextOfLatestToast());
    }
}
