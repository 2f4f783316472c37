package com.altevia.cp.entities;

/**
 * The white-note activation's result: whether it worked, its serial and the explanation.
 */
public class whiteNoteResultInfo extends ResultInfo {
    private boolean scucess;
    private String resultInfo;
    private String decri;

    public boolean isScucess() {
        return scucess;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public String getDecri() {
        return decri;
    }

    public void setScucess(boolean scucess) {
        this.scucess = scucess;
    }

    public void setDecri(String decri) {
        this.decri = decri;
    }
}
