package com.sollaza.adsdk.control;

import java.util.Random;

public class WeightRandom {

    private Random random = new Random();

    /**
     * "A", "B" or "C", each with a chance in proportion to its weight.
     */
    public String getRandomForInters(int weightA, int weightB, int weightC) {
        // The weights must not be negative and their sum must be positive; nextInt throws on a
        // bound of zero or less.
        int value = random.nextInt(weightA + weightB + weightC);
        if (value < weightA) {
            return "A";
        }
        if (value < weightA + weightB) {
            return "B";
        }
        return "C";
    }
}
