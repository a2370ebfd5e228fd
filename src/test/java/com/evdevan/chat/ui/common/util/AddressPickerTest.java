package com.evdevan.chat.ui.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddressPickerTest {

    @Test
    public void provincesComeInFileOrderEachWithItsCities() {
        AddressPicker.loadData(RuntimeEnvironment.getApplication());
        assertEquals("北京", AddressPicker.getProvince().get(0));
        assertEquals(34, AddressPicker.getProvince().size());
        assertTrue(AddressPicker.getCity("广东").contains("深圳"));
        assertEquals("杭州", AddressPicker.getCity("浙江").get(0));
        assertNull(AddressPicker.getCity("深圳"));

        AddressPicker.release();
        assertTrue(AddressPicker.getProvince().isEmpty());
    }
}
