// Stand-in for the support library's array helper android.support.v7.content.res.GrowingArrayUtils: appends to an
// array, growing it as needed.
package android.support.v7.content.res;

import java.util.Arrays;

final class GrowingArrayUtils {
    static int[] append(int[] array, int size, int element) {
        if (size >= array.length) {
            array = Arrays.copyOf(array, Math.max(8, size * 2));
        }
        array[size] = element;
        return array;
    }

    static Object[] append(Object[] array, int size, Object element) {
        if (size >= array.length) {
            array = Arrays.copyOf(array, Math.max(8, size * 2));
        }
        array[size] = element;
        return array;
    }
}
