/*
 * Converts threshold gear records to and from a flat byte array. Each record takes
 * LENGTH_OF_DC_GEAR bytes, read and written as four fixed-width fields in the order dca down, dca
 * up, dcb down, dcb up.
 */
package com.dalveren.tc01.core.protocol.utils;

import com.dalveren.tc01.core.protocol.consts.ThresholdGearConsts;
import com.dalveren.tc01.core.protocol.model.getting.ThresholdGear;

import java.util.ArrayList;
import java.util.List;

/**
 * 门限档位数据处理
 */
public class ThresholdGearUtils {

    /**
     * 解码门限档位数据
     *
     * @param dcsByte 档位字节数组
     * @return 档位集合
     */
    public static List<ThresholdGear> decode(byte[] dcsByte) {
        List<ThresholdGear> thresholdGears = new ArrayList<>();
        // Integer division counts only whole records, so trailing bytes are ignored: an array of
        // two records plus three bytes yields two gears.
        for (int i = 0; i < dcsByte.length / ThresholdGearConsts.LENGTH_OF_DC_GEAR; i++) {
            byte[] dca1Down = new byte[ThresholdGearConsts.LENGTH_OF_SINGLE_DC_GEAR];
            // Within each record, the fields are taken at offsets 0, 1, 2 and 3 times the
            // single-field width.
            int dca1Offset = i * ThresholdGearConsts.LENGTH_OF_DC_GEAR;
            System.arraycopy(dcsByte, dca1Offset, dca1Down, 0, ThresholdGearConsts.LENGTH_OF_SINGLE_DC_GEAR);

            int dca1UpOffset = dca1Offset + ThresholdGearConsts.LENGTH_OF_SINGLE_DC_GEAR;
            byte[] dca1Up = new byte[ThresholdGearConsts.LENGTH_OF_SINGLE_DC_GEAR];
            System.arraycopy(dcsByte, dca1UpOffset, dca1Up, 0, ThresholdGearConsts.LENGTH_OF_SINGLE_DC_GEAR);

            int dcb1DownOffset = dca1UpOffset + ThresholdGearConsts.LENGTH_OF_SINGLE_DC_GEAR;
            byte[] dcb1Down = new byte[ThresholdGearConsts.LENGTH_OF_SINGLE_DC_GEAR];
            System.arraycopy(dcsByte, dcb1DownOffset, dcb1Down, 0, ThresholdGearConsts.LENGTH_OF_SINGLE_DC_GEAR);

            int dcb1UpOffset = dcb1DownOffset + ThresholdGearConsts.LENGTH_OF_SINGLE_DC_GEAR;
            byte[] dcb1Up = new byte[ThresholdGearConsts.LENGTH_OF_SINGLE_DC_GEAR];
            System.arraycopy(dcsByte, dcb1UpOffset, dcb1Up, 0, ThresholdGearConsts.LENGTH_OF_SINGLE_DC_GEAR);

            // The four ints go to the constructor in the same order the fields were read.
            ThresholdGear thresholdGear = new ThresholdGear(
                    ByteUtils.bytesToInt(dca1Down),
                    ByteUtils.bytesToInt(dca1Up),
                    ByteUtils.bytesToInt(dcb1Down),
                    ByteUtils.bytesToInt(dcb1Up));
            thresholdGears.add(thresholdGear);
        }

        return thresholdGears;
    }

    /**
     * 编码门限档位数据
     *
     * @param thresholdGears 门限档位数据
     * @return 档位字节数组
     */
    public static byte[] encode(List<ThresholdGear> thresholdGears) {
        // Writes the same 8-byte layout and field order that decode reads. A null or empty list
        // gives an empty array.
        if (thresholdGears == null) {
            return new byte[0];
        }
        byte[] thresholdDataBytes = new byte[ThresholdGearConsts.LENGTH_OF_DC_GEAR * thresholdGears.size()];
        int offset = 0;
        // A null element in the list fails with NullPointerException at its first getter call.
        for (ThresholdGear thresholdGear : thresholdGears) {
            byte[] dca1downBytes = getSingleGear(thresholdGear.getDca_down());
            System.arraycopy(dca1downBytes, 0, thresholdDataBytes, offset, ThresholdGearConsts.LENGTH_OF_SINGLE_DC_GEAR);
            // The offset moves by the returned array's length, which getSingleGear always makes
            // exactly one field wide.
            offset += dca1downBytes.length;

            byte[] dca1upBytes = getSingleGear(thresholdGear.getDca_up());
            System.arraycopy(dca1upBytes, 0, thresholdDataBytes, offset, ThresholdGearConsts.LENGTH_OF_SINGLE_DC_GEAR);
            offset += dca1upBytes.length;

            byte[] dcb1downBytes = getSingleGear(thresholdGear.getDcb_down());
            System.arraycopy(dcb1downBytes, 0, thresholdDataBytes, offset, ThresholdGearConsts.LENGTH_OF_SINGLE_DC_GEAR);
            offset += dcb1downBytes.length;

            byte[] dcb1upBytes = getSingleGear(thresholdGear.getDcb_up());
            System.arraycopy(dcb1upBytes, 0, thresholdDataBytes, offset, ThresholdGearConsts.LENGTH_OF_SINGLE_DC_GEAR);
            offset += dcb1upBytes.length;
        }

        return thresholdDataBytes;
    }

    /**
     * Right-aligns the bytes of the gear's hex form in a zero-filled field, so shorter values are
     * padded on the left. E.g. a one-byte result in a two-byte field lands at index 1, and index 0
     * stays 0. If the conversion returns more bytes than the field holds, the start index is
     * negative and System.arraycopy throws IndexOutOfBoundsException.
     */
    private static byte[] getSingleGear(int gear) {
        byte[] gearBytes = new byte[ThresholdGearConsts.LENGTH_OF_SINGLE_DC_GEAR];
        byte[] gearBs = ByteUtils.hexStr2bytes(Integer.toHexString(gear));
        System.arraycopy(gearBs, 0, gearBytes, gearBytes.length - gearBs.length, gearBs.length);
        return gearBytes;
    }
}
