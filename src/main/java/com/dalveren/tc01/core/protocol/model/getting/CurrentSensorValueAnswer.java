/*
 * Holds the values of a current-sensor answer and turns them into a one-line note. The values are
 * an overall on/off flag, a threshold gear, and for each of two sensors a state code plus three
 * current readings. Setters store values without checks. toNote reads threshold together with each
 * sensor's state code to choose the state word it prints.
 */
package com.dalveren.tc01.core.protocol.model.getting;

import com.dalveren.tc01.core.protocol.consts.AlvanicalStatusConsts;
import com.dalveren.tc01.core.protocol.consts.DcThresholdGearConsts;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CurrentSensorValueAnswer {

    // 结果代码
    private int resultCode;
    // 阈值档位
    private int threshold;
    // 电流传感器开关机状态
    private int sensorState;
    // 电流传感器1（DC1）状态
    private int sensor1State;
    // 电流传感器1（DC1）电流1
    private int sensor1Max1;
    // 电流传感器1（DC1）电流2
    private int sensor1Max2;
    // 电流传感器1（DC1）电流3
    private int sensor1Max3;
    // 电流传感器2（DC2）状态
    private int sensor2State;
    // 电流传感器2（DC2）电流1
    private int sensor2Max1;
    // 电流传感器2（DC2）电流2
    private int sensor2Max2;
    // 电流传感器2（DC2）电流3
    private int sensor2Max3;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getSensorState() {
        return sensorState;
    }

    public void setSensorState(int sensorState) {
        this.sensorState = sensorState;
    }

    public int getSensor1State() {
        return sensor1State;
    }

    /**
     * This code only becomes a word in toNote together with threshold: it is matched against the
     * DC_1 status constants or the DC_2 ones, depending on the gear.
     */
    public void setSensor1State(int sensor1State) {
        this.sensor1State = sensor1State;
    }

    public int getSensor1Max1() {
        return sensor1Max1;
    }

    public void setSensor1Max1(int sensor1Max1) {
        this.sensor1Max1 = sensor1Max1;
    }

    public int getSensor1Max2() {
        return sensor1Max2;
    }

    public void setSensor1Max2(int sensor1Max2) {
        this.sensor1Max2 = sensor1Max2;
    }

    public int getSensor1Max3() {
        return sensor1Max3;
    }

    public void setSensor1Max3(int sensor1Max3) {
        this.sensor1Max3 = sensor1Max3;
    }

    public int getSensor2State() {
        return sensor2State;
    }

    public void setSensor2State(int sensor2State) {
        this.sensor2State = sensor2State;
    }

    public int getSensor2Max1() {
        return sensor2Max1;
    }

    public void setSensor2Max1(int sensor2Max1) {
        this.sensor2Max1 = sensor2Max1;
    }

    public int getSensor2Max2() {
        return sensor2Max2;
    }

    public void setSensor2Max2(int sensor2Max2) {
        this.sensor2Max2 = sensor2Max2;
    }

    public int getSensor2Max3() {
        return sensor2Max3;
    }

    public void setSensor2Max3(int sensor2Max3) {
        this.sensor2Max3 = sensor2Max3;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public String toString() {
        // threshold is left out of this text, even though toNote depends on it to read the state
        // codes.
        return "CurrentSensorValueAnswer{" +
                "resultCode=" + resultCode +
                ", sensorState=" + sensorState +
                ", sensor1State=" + sensor1State +
                ", sensor1Max1=" + sensor1Max1 +
                ", sensor1Max2=" + sensor1Max2 +
                ", sensor1Max3=" + sensor1Max3 +
                ", sensor2State=" + sensor2State +
                ", sensor2Max1=" + sensor2Max1 +
                ", sensor2Max2=" + sensor2Max2 +
                ", sensor2Max3=" + sensor2Max3 +
                '}';
    }

    /**
     * Builds the note in a fixed order: local clock time as HH:mm:ss (the moment the note is made,
     * not any device time), the overall state, DC1 state and currents, DC2 state and currents,
     * then an optional error tag. For example, at 08:30:05 with sensorState 1, threshold DC_2,
     * sensor1State DC_2_STANDBY and currents 12, 15 and 9, the note starts "08:30:05 开机 DC1 待机 12
     * / 15 / 9".
     */
    public String toNote(boolean error) {
        StringBuffer stringBuffer = new StringBuffer();

        // A new formatter is made on every call because SimpleDateFormat is not thread-safe, and
        // none is shared here.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        stringBuffer.append(simpleDateFormat.format(date));

        // Only 0 (off) and 1 (on) add text; any other value adds nothing, so the time is followed
        // directly by " DC1 ".
        if (sensorState == 0) {
            stringBuffer.append(" 关机");
        } else if (sensorState == 1) {
            stringBuffer.append(" 开机");
        }

        stringBuffer.append(" DC1 ");
        // Under gear DC_1 only off and on are recognised, and under DC_2 standby is recognised as
        // well. A state code that matches none of the gear's constants adds no word, leaving only
        // the currents after "DC1".
        if (threshold == DcThresholdGearConsts.DC_1) {
            if (sensor1State == AlvanicalStatusConsts.DC_1_POWER_OFF) {
                stringBuffer.append("关机");
            } else if (sensor1State == AlvanicalStatusConsts.DC_1_POWER_ON) {
                stringBuffer.append("开机");
            }
        } else if (threshold == DcThresholdGearConsts.DC_2) {
            if (sensor1State == AlvanicalStatusConsts.DC_2_POWER_OFF) {
                stringBuffer.append("关机");
            } else if (sensor1State == AlvanicalStatusConsts.DC_2_STANDBY) {
                stringBuffer.append("待机");
            } else if (sensor1State == AlvanicalStatusConsts.DC_2_POWER_ON) {
                stringBuffer.append("开机");
            }
        } else {
            // A gear that is neither DC_1 nor DC_2 shows the raw number instead; for example,
            // threshold 5 gives "DC1 阈值档位：5".
            stringBuffer.append("阈值档位：" + threshold);
        }
        stringBuffer.append(" " + sensor1Max1 + " / " + sensor1Max2 + " / " + sensor1Max3);

        // The DC2 part uses the same gear rules, but an unknown gear adds no state text here, so
        // only the three currents follow.
        stringBuffer.append(" DC2 ");
        if (threshold == DcThresholdGearConsts.DC_1) {
            if (sensor2State == AlvanicalStatusConsts.DC_1_POWER_OFF) {
                stringBuffer.append("关机");
            } else if (sensor2State == AlvanicalStatusConsts.DC_1_POWER_ON) {
                stringBuffer.append("开机");
            }
        } else if (threshold == DcThresholdGearConsts.DC_2) {
            if (sensor2State == AlvanicalStatusConsts.DC_2_POWER_OFF) {
                stringBuffer.append("关机");
            } else if (sensor2State == AlvanicalStatusConsts.DC_2_STANDBY) {
                stringBuffer.append("待机");
            } else if (sensor2State == AlvanicalStatusConsts.DC_2_POWER_ON) {
                stringBuffer.append("开机");
            }
        }
        stringBuffer.append(" " + sensor2Max1 + " / " + sensor2Max2 + " / " + sensor2Max3);

        // With error true, sensorState 0 appends " 通电异常" (power-on anomaly) and 1 appends " 断电异常"
        // (power-off anomaly). Any other value appends nothing, even when error is true.
        if(error){
            if (sensorState == 0) {
                stringBuffer.append(" 通电异常");
            } else if (sensorState == 1) {
                stringBuffer.append(" 断电异常");
            }
        }

        return stringBuffer.toString();
    }
}
