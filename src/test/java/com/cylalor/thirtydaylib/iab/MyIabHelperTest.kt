package com.cylalor.thirtydaylib.iab

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.IapSp

@RunWith(RobolectricTestRunner::class)
class MyIabHelperTest {

    /** Remove-ads holds only when the purchase store lists its SKU: unpaid by default, paid once stored. */
    @Test
    fun removeAdsFollowsStoredPurchase() {
        unnamed.AppContext.init(RuntimeEnvironment.getApplication())
        assertFalse(hasRemoveAds())
        assertFalse(isPremium(RuntimeEnvironment.getApplication()))

        IapSp.savePurchasedSkus(listOf("renrenex.heightincreaseexercise.tallerexercise.removeads"))
        assertTrue(hasRemoveAds())
    }
}
