/*
 * Checks the order in which App.getSimCountryCode picks its source, using the shadow
 * TelephonyManager with different SIM and network countries. A CDMA phone must give the SIM
 * country and a GSM phone the network country. With the telephony service removed, the result must
 * be an empty string.
 */
package com.bravitec.flashlight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

@RunWith(RobolectricTestRunner.class)
public class SimCountryCodeTest {
    @Test
    public void simOnCdmaElseNetworkElseEmpty() {
        App app = (App) RuntimeEnvironment.getApplication();
        var tm = shadowOf(app.getSystemService(TelephonyManager.class));
        tm.setSimCountryIso("us");
        tm.setNetworkCountryIso("de");
        tm.setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
        assertEquals("us", app.getSimCountryCode());
        tm.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        assertEquals("de", app.getSimCountryCode());
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).removeSystemService("phone");
        assertEquals("", app.getSimCountryCode());
    }
}
