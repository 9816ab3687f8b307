/*
 * Worker lifecycle states; FetchDailyPhotos kind 0 tests for ShutDown.
 */
package app.aerial;

public enum WorkerState {
	ShutDown,
	ShuttingDown,
	Inactive,
	InactivePendingWork,
	Idle,
	PendingWork
}
