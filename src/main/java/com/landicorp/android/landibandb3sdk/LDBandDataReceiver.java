/*
 * Forwards band data broadcasts to BandClient.dataListener: a positive step count goes to onStep,
 * and a non-empty list of integers is turned into HealthDataType constants for onHealthData.
 */
package com.landicorp.android.landibandb3sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.landicorp.lklB3.HealthDataType;

import java.util.ArrayList;

public class LDBandDataReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a listener nothing is parsed or forwarded.
        if (BandClient.dataListener == null) {
            return;
        }


        Bundle bd = intent.getExtras();
        if (bd == null) {
            return;
        }

        //步数
        int step = bd.getInt("LANDI_BAND_STEP");
        if (step > 0) {
            BandClient.dataListener.onStep(step);
        }

        //健康数据
        ArrayList<Integer> intArray = bd.getIntegerArrayList("LANDI_BAND_HEALTH_DATA");
        if (intArray != null && intArray.size() > 0) {
            ArrayList<HealthDataType> healthValues = new ArrayList<>();
            // Each integer is matched to the constant whose ordinal equals it, so order and
            // duplicates are kept and integers that match no ordinal are dropped. The listener can
            // therefore get an empty list.
            for (int item : intArray) {
                for (HealthDataType v : HealthDataType.values()) {
                    if (item == v.ordinal()) {
                        healthValues.add(v);
                    }
                }
            }

            BandClient.dataListener.onHealthData(healthValues);
        }
    }
}
