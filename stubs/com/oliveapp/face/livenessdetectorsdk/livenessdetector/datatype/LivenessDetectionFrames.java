package com.oliveapp.face.livenessdetectorsdk.livenessdetector.datatype;

/**
 * Stand-in for the liveness SDK (a camera device, not rebuilt; see LivenessDetectionMainActivity):
 * the frames a check captured, as packages for the server to compare.
 */
public class LivenessDetectionFrames {
    public byte[] verificationPackage;
    public byte[] verificationPackageFull;

    public LivenessDetectionFrames(byte[] verificationPackage, byte[] verificationPackageFull) {
        this.verificationPackage = verificationPackage;
        this.verificationPackageFull = verificationPackageFull;
    }
}
