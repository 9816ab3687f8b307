package app.folders;

import kotlin.coroutines.Continuation;

/**
 * The owner a ContinuationWrapper resumes (its loadLabels suspend function), also the drawing
 * owner GraphicsLayer.drawLayer takes. FolderStore's merged library code names both so.
 */
public interface AppConstants {
    Object loadLabels(Continuation continuation);
}
