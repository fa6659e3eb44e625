package camera;

import android.hardware.camera2.CameraCharacteristics;

/** Gives a camera's characteristics by id. */
public interface CameraLookup {
    /**
     * Reports an unreachable camera by throwing CameraAccessFailure.
     */
    CameraCharacteristics getCharacteristics(String cameraId) throws CameraAccessFailure;
}
