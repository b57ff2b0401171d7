/*
 * Drives the three foundation calculators on Robolectric: each test types figures, presses buttons
 * by their label and checks labels, field errors and toasts. The buttons must be pressed in order,
 * count before days and days before amount. Each screen hands its sizes and unskilled labour on
 * through the intent it starts, and the test replays that intent into the next screen.
 */
package com.example.hp.arccalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Trench excavation, its concrete and its rubble masonry, each handing its values on. */
public class FoundationTest extends ScreenTest {

    @Test
    public void excavationCountsVolumesDaysAndAmountsAndHandsOnToConcrete() {
        excavation_trench trench = start(excavation_trench.class);
        fill(trench, R.id.txtLength, "100", R.id.txtHeight, "8", R.id.txtWidth, "24", R.id.txtFWidth, "12",
                R.id.txtLabour, "2", R.id.txtPay, "1000");
        press(trench, R.string.count);
        // With the footing width half the trench width, the expected soil volume is half the
        // trench volume, 8 against 16.
        assertShows(trench, R.id.lblVolume, "16", R.id.lblSoilVolume, "8");
        press(trench, R.string.days);
        assertShows(trench, R.id.lblDays, "2", R.id.lblHours, "2", R.id.lblSoilDays, "0", R.id.lblSoilHours, "5");
        press(trench, R.string.amount);
        assertShows(trench, R.id.lblAmount, "18000", R.id.lblSoilAmount, "5000");

        press(trench, R.string.next);
        // next consumes the started intent, so the concrete screen is built from exactly what the
        // trench screen sent.
        Esti_concrete concrete = start(Esti_concrete.class, next(trench));
        // Handed-on sizes and pay arrive as decimals, shown with a trailing .0, while the worker
        // count stays a whole number.
        assertShows(concrete, R.id.txtcon_length, "100.0", R.id.txtcon_width, "24.0", R.id.txtcon_heigh, "8.0",
                R.id.txtUKLabour, "2", R.id.txtUKPay, "1000.0");
    }

    @Test
    public void concreteCountsAreaDaysAndAmountsAndHandsOnToRubbleMasonry() {
        Esti_concrete concrete = start(Esti_concrete.class);
        fill(concrete, R.id.txtcon_length, "4000", R.id.txtcon_width, "24", R.id.txtcon_heigh, "10",
                R.id.txtSKLabour, "1", R.id.txtUKLabour, "3", R.id.txtSKPay, "1000", R.id.txtUKPay, "600");
        press(concrete, R.string.count);
        assertShows(concrete, R.id.lblsquare, "80", R.id.lblconcrete, "13.28");
        press(concrete, R.string.days);
        assertShows(concrete, R.id.lblSkDays, "1", R.id.lblSkHours, "2", R.id.lblUkDays, "1", R.id.lblUkHours, "5");
        press(concrete, R.string.amount);
        assertShows(concrete, R.id.lblSKAmount, "10000", R.id.lblUKAmount, "8000");

        press(concrete, R.string.next);
        // The unskilled count and pay carry on again; the skilled figures are not asserted on the
        // rubble screen.
        rubble_masonry rubble = start(rubble_masonry.class, next(concrete));
        assertShows(rubble, R.id.txtrub_length, "4000.0", R.id.txtrub_width, "24.0", R.id.txtrub_height, "10.0",
                R.id.txtUKLabour, "3", R.id.txtUKPay, "600.0");
    }

    @Test
    public void rubbleMasonryCountsVolumeMaterialsDaysAndAmounts() {
        rubble_masonry rubble = start(rubble_masonry.class);
        fill(rubble, R.id.txtrub_length, "100", R.id.txtrub_height, "10", R.id.txtrub_width, "24",
                R.id.txtMason, "3", R.id.txtUKLabour, "4", R.id.txtMasonPay, "1500", R.id.txtUKPay, "900");
        press(rubble, R.string.count);
        // Volume 20 from 100 by 24 by 10, and every material is expected as a plain whole number.
        assertShows(rubble, R.id.lblVolume, "20", R.id.lblrobble, "26", R.id.lblcement, "100", R.id.lblsand, "6",
                R.id.lblwater, "2000");
        press(rubble, R.string.days);
        assertShows(rubble, R.id.lblMasonDays, "6", R.id.lblMasonHours, "5", R.id.lblUKDays, "3", R.id.lblUKHours, "6");
        press(rubble, R.string.amount);
        assertShows(rubble, R.id.lblMasonAmount, "80000", R.id.lblUKAmount, "27000");
    }

    @Test
    public void emptySizeIsMarkedAndNothingIsCounted() {
        excavation_trench trench = start(excavation_trench.class);
        fill(trench, R.id.txtHeight, "8", R.id.txtWidth, "24", R.id.txtFWidth, "12");
        press(trench, R.string.count);
        assertNotNull(error(trench, R.id.txtLength));
        // An empty size gives both a field error and the incomplete toast, and leaves every result
        // label blank.
        assertEquals(INCOMPLETE, ShadowToast.getTextOfLatestToast());
        assertShows(trench, R.id.lblVolume, "", R.id.lblSoilVolume, "");

        // A lone decimal point is treated like an empty field, not parsed as a number.
        fill(trench, R.id.txtLength, ".");
        press(trench, R.string.count);
        assertNotNull(error(trench, R.id.txtLength));
        assertShows(trench, R.id.lblVolume, "");
    }

    @Test
    public void daysAndAmountsBeforeTheirFiguresAreRefused() {
        excavation_trench trench = start(excavation_trench.class);
        fill(trench, R.id.txtLength, "100", R.id.txtHeight, "8", R.id.txtWidth, "24", R.id.txtFWidth, "12",
                R.id.txtLabour, "2", R.id.txtPay, "1000");
        press(trench, R.string.count);
        press(trench, R.string.days);
        // Days already counted are not enough: with the worker count now cleared, the amount is
        // refused and the field marked.
        fill(trench, R.id.txtLabour, "");
        press(trench, R.string.amount);
        assertNotNull(error(trench, R.id.txtLabour));
        assertShows(trench, R.id.lblAmount, "");

        Esti_concrete concrete = start(Esti_concrete.class);
        fill(concrete, R.id.txtSKLabour, "1", R.id.txtUKLabour, "2", R.id.txtSKPay, "1000", R.id.txtUKPay, "600");
        // Days and amount pressed with no sizes counted give the incomplete toast and no result.
        press(concrete, R.string.days);
        press(concrete, R.string.amount);
        assertEquals(INCOMPLETE, ShadowToast.getTextOfLatestToast());
        assertShows(concrete, R.id.lblSkDays, "", R.id.lblSKAmount, "");

        rubble_masonry rubble = start(rubble_masonry.class);
        fill(rubble, R.id.txtMason, "3", R.id.txtUKLabour, "4");
        press(rubble, R.string.days);
        assertShows(rubble, R.id.lblMasonDays, "");
        // Days were refused for lack of a count, so the amount with the mason field emptied must
        // be refused too.
        fill(rubble, R.id.txtMason, "", R.id.txtMasonPay, "1500", R.id.txtUKPay, "900");
        press(rubble, R.string.amount);
        assertNotNull(error(rubble, R.id.txtMason));
        assertShows(rubble, R.id.lblMasonAmount, "");
    }

    @Test
    public void footingWiderThanTrenchIsRefused() {
        excavation_trench trench = start(excavation_trench.class);
        // Footing width 24 over trench width 12 is marked on the footing field and counts nothing.
        fill(trench, R.id.txtLength, "100", R.id.txtHeight, "8", R.id.txtWidth, "12", R.id.txtFWidth, "24");
        press(trench, R.string.count);
        assertNotNull(error(trench, R.id.txtFWidth));
        assertShows(trench, R.id.lblVolume, "", R.id.lblSoilVolume, "");
    }

    @Test
    public void unskilledPayNotBelowSkilledPayIsRefused() {
        Esti_concrete concrete = start(Esti_concrete.class);
        fill(concrete, R.id.txtcon_length, "4000", R.id.txtcon_width, "24", R.id.txtSKLabour, "1", R.id.txtUKLabour, "2",
                R.id.txtSKPay, "1000", R.id.txtUKPay, "1000");
        press(concrete, R.string.count);
        press(concrete, R.string.amount);
        assertNotNull(error(concrete, R.id.txtUKPay));
        assertShows(concrete, R.id.lblSKAmount, "", R.id.lblUKAmount, "");
    }

    @Test
    public void emptyConcreteHeightIsFilledWithZeroBeforeMovingOn() {
        Esti_concrete concrete = start(Esti_concrete.class);
        fill(concrete, R.id.txtcon_length, "4000", R.id.txtcon_width, "24", R.id.txtUKLabour, "2", R.id.txtUKPay, "600");
        // The first press only writes 0 into the empty height and opens nothing; the second press
        // moves on.
        press(concrete, R.string.next);
        assertShows(concrete, R.id.txtcon_heigh, "0");
        assertNull(next(concrete));
        press(concrete, R.string.next);
        assertEquals(rubble_masonry.class.getName(), opened(concrete));
    }

    @Test
    public void zeroRubbleDepthIsRefused() {
        rubble_masonry rubble = start(rubble_masonry.class);
        // A zero depth is refused like an empty one: field error, incomplete toast, blank volume.
        fill(rubble, R.id.txtrub_length, "100", R.id.txtrub_height, "0", R.id.txtrub_width, "24");
        press(rubble, R.string.count);
        assertNotNull(error(rubble, R.id.txtrub_height));
        assertEquals(INCOMPLETE, ShadowToast.getTextOfLatestToast());
        assertShows(rubble, R.id.lblVolume, "");
    }
}
