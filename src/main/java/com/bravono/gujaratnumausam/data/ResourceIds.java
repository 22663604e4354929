package com.bravono.gujaratnumausam.data;

/**
 * Ten raw resource ids written as literal ints rather than R references.
 */
public final class ResourceIds {

    // Raw resource ids
    public static final int[] resourceIds =
            {2131034236, 2131034237, 2131034238, 2131034239, 2131034240,
                    2131034241, 2131034242, 2131034243, 2131034244, 2131034245};
}
