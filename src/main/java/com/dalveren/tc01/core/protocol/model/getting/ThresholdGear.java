/*
 * Holds one DC threshold gear, made of a lower and an upper limit for DCA and for DCB. It is the
 * list element in both the parameter read-back model and the parameter set model. It is mutable
 * and Serializable, and it offers two texts: toString uses field names and show uses labels.
 */
package com.dalveren.tc01.core.protocol.model.getting;

import java.io.Serializable;

public class ThresholdGear implements Serializable {

    public ThresholdGear() {
    }

    /**
     * The arguments run down then up, first for DCA and then for DCB, which is not the field
     * declaration order. For example, ThresholdGear(1, 9, 2, 8) gives dca_down 1, dca_up 9,
     * dcb_down 2 and dcb_up 8.
     */
    public ThresholdGear(int dca_down, int dca_up,  int dcb_down, int dcb_up) {
        this.dca_down = dca_down;
        this.dca_up = dca_up;
        this.dcb_down = dcb_down;
        this.dcb_up = dcb_up;
    }

    //DCA上限
    private int dca_up;
    //DCA下限
    private int dca_down;
    //DCB上限
    private int dcb_up;
    //DCB下限
    private int dcb_down;

    public int getDca_up() {
        return dca_up;
    }

    public void setDca_up(int dca_up) {
        this.dca_up = dca_up;
    }

    public int getDca_down() {
        return dca_down;
    }

    public void setDca_down(int dca_down) {
        this.dca_down = dca_down;
    }

    public int getDcb_up() {
        return dcb_up;
    }

    public void setDcb_up(int dcb_up) {
        this.dcb_up = dcb_up;
    }

    public int getDcb_down() {
        return dcb_down;
    }

    public void setDcb_down(int dcb_down) {
        this.dcb_down = dcb_down;
    }

    @Override
    public String toString() {
        return "ThresholdGear{" +
                "dca_up=" + dca_up +
                ", dca_down=" + dca_down +
                ", dcb_up=" + dcb_up +
                ", dcb_down=" + dcb_down +
                '}';
    }
    public String show(){
        return "ThresholdGear{" +
                "DCA上限=" + dca_up +
                ", DCA下限=" + dca_down +
                ", DCB上限=" + dcb_up +
                ", DCB下限=" + dcb_down +
                '}';
    }

}
