package fi.zaltevia.mediakeskus.molla.services;

import java.util.Random;

/**
 * This class generates Random numbers.
 * Random-generation has been packed into methods/functions to save the amount of code.
 */

public class GetRandom {

    /**
     * This method gets random integer between 0 and desired bound (exclusive)
     * @param bound - Top range for the Integer
     * @return - 0 to bound - 1
     */
    public static int newInt(int bound) {
        Random random = new Random();
        // bound must be positive, or nextInt throws IllegalArgumentException. A new Random is made
        // on every call.
        return random.nextInt(bound);
    }

    /**
     * This method gets random float between desired range.
     * @param max - Top range for the float.
     * @param min - Bottom range of the float.
     * @return - float from min up to max
     */
    public static float newFloat(float max, float min)
    {
        Random random = new Random();
        // With max 5 and min 2 this gives values from 2 up to, but not including, 5. Note the
        // argument order: max before min.
        return random.nextFloat() * (max - min) + min;
    }

    /**
     * This method gets random integer between 0 and desired negative bound.
     * @param bound - Size of the range
     * @return - 0 to -(bound - 1)
     */
    public static float newIntNegative(int bound)
    {
        Random random = new Random();
        // With bound 4 this gives 0, -1, -2 or -3, returned as a float.
        return random.nextInt(bound) * -1;
    }

}
