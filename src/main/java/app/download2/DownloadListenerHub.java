/*
 * Fans out OkDownload callbacks for a task to every listener registered under that task's id. One
 * shared listener object is what gets handed to the download engine. Each of its callbacks looks
 * up the task id's current list in a sparse array, copies it, and forwards the call to each entry
 * in order. Listeners are registered with addListener or attachListener; attachListener also
 * enqueues the task with the shared listener when no equal task is already pending or running.
 * When a task ends its list is dropped, so registrations last for a single run.
 */
package app.download2;

import android.util.SparseArray;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.assist.ListenerAssist;

public class DownloadListenerHub {

     /**
      * The single listener passed to task.enqueue. It holds no per-task state and reads
      * listenersByTask at call time, so listeners added after enqueueing still get later
      * callbacks.
      */
     final DownloadListener listener;
     /**
      * Registered listeners keyed by DownloadTask id, one list per id in registration order. Lists
      * are written only inside the hub's synchronized methods and are removed whole when a task
      * ends.
      */
     final SparseArray<ArrayList<DownloadListener>> listenersByTask;

     {
         // Forwards every callback to the listeners attached to the task's id
         listener = new DownloadListener() {
             @Override
             public void downloadFromBreakpoint(DownloadTask task, BreakpointInfo info) {
                 // The loop works on a copied array rather than the live list, so a listener
                 // registering during this callback cannot disturb it. Null means nothing is
                 // attached to this id.
                 final DownloadListener[] listeners = getListeners(task, listenersByTask);
                 if (listeners == null) return;

                 for (DownloadListener listener : listeners) {
                     // addListener stores a null listener once, since contains(null) is false for
                     // a list without one.
                     if (listener == null) continue;

                     listener.downloadFromBreakpoint(task, info);
                 }
             }

             @Override
             public void fetchStart(DownloadTask task, int blockIndex, long contentLength) {
                 final DownloadListener[] listeners = getListeners(task, listenersByTask);
                 if (listeners == null) return;

                 for (DownloadListener listener : listeners) {
                     if (listener == null) continue;

                     listener.fetchStart(task, blockIndex, contentLength);
                 }
             }


             @Override
             public void fetchEnd(DownloadTask task, int blockIndex, long contentLength) {
                 final DownloadListener[] listeners = getListeners(task, listenersByTask);
                 if (listeners == null) return;

                 for (DownloadListener listener : listeners) {
                     if (listener == null) continue;

                     listener.fetchEnd(task, blockIndex, contentLength);
                 }
             }

             @Override
             public void connectEnd(DownloadTask task, int responseCode, int requestCode, Map<String, List<String>> requestHeaderFields) {
                 final DownloadListener[] listeners = getListeners(task, listenersByTask);
                 if (listeners == null) return;

                 for (DownloadListener listener : listeners) {
                     if (listener == null) continue;

                     listener.connectEnd(task, responseCode, requestCode, requestHeaderFields);
                 }
             }

             @Override
             public void connectTrialStart(DownloadTask task, Map<String, List<String>> responseHeaderFields) {
                 final DownloadListener[] listeners = getListeners(task, listenersByTask);
                 if (listeners == null) return;

                 for (DownloadListener listener : listeners) {
                     if (listener == null) continue;

                     listener.connectTrialStart(task, responseHeaderFields);
                 }
             }

             @Override
             public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {
                 final DownloadListener[] listeners = getListeners(task, listenersByTask);
                 if (listeners == null) return;

                 for (DownloadListener listener : listeners) {
                     if (listener == null) continue;

                     listener.connectStart(task, blockIndex, requestHeaderFields);
                 }
             }

             @Override
             public void taskStart(DownloadTask task) {
                 final DownloadListener[] listeners = getListeners(task, listenersByTask);
                 if (listeners == null) return;

                 for (DownloadListener listener : listeners) {
                     if (listener == null) continue;

                     listener.taskStart(task);
                 }
             }

             @Override
             public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
                 final DownloadListener[] listeners = getListeners(task, listenersByTask);
                 if (listeners == null) return;

                 for (DownloadListener listener : listeners) {
                     if (listener == null) continue;

                     listener.taskEnd(task, cause, realCause);
                 }

                 // Runs after the loop so every listener sees taskEnd first; a later run of the
                 // same task needs its listeners registered again. If the list was empty, the
                 // early return skips this and the empty list stays in the map.
                 removeListeners(task.getId());
             }

             @Override
             public void connectTrialEnd(DownloadTask task, int blockIndex, Map<String, List<String>> responseHeaderFields) {
                 final DownloadListener[] listeners = getListeners(task, listenersByTask);
                 if (listeners == null) return;

                 for (DownloadListener listener : listeners) {
                     if (listener == null) continue;

                     listener.connectTrialEnd(task, blockIndex, responseHeaderFields);
                 }
             }

             @Override
             public void fetchProgress(DownloadTask task, int blockIndex, long increaseBytes) {
                 final DownloadListener[] listeners = getListeners(task, listenersByTask);
                 if (listeners == null) return;

                 for (DownloadListener listener : listeners) {
                     if (listener == null) continue;

                     listener.fetchProgress(task, blockIndex, increaseBytes);
                 }
             }

             @Override
             public void downloadFromBeginning(DownloadTask task, BreakpointInfo info, ResumeFailedCause cause) {
                 final DownloadListener[] listeners = getListeners(task, listenersByTask);
                 if (listeners == null) return;

                 for (DownloadListener listener : listeners) {
                     if (listener == null) continue;

                     listener.downloadFromBeginning(task, info, cause);
                 }
             }
         };

         listenersByTask = new SparseArray<>();
     }

     /**
      * Returns a fresh array snapshot of the listeners for task.getId(), or null when the id has
      * no list or an empty one.
      */
     private static DownloadListener[] getListeners(DownloadTask task, SparseArray<ArrayList<DownloadListener>> listenersByTask) {
        ArrayList<DownloadListener> attachedListenerList = listenersByTask.get(task.getId());
        if (attachedListenerList == null || attachedListenerList.size() <= 0) return null;

        final DownloadListener[] listeners = new DownloadListener[attachedListenerList.size()];
        attachedListenerList.toArray(listeners);

        return listeners;
    }

    /**
     * Registers the listener, then enqueues the task with the shared hub listener only when
     * StatusUtil finds no equal task pending or running. Otherwise no second download starts, and
     * the new listener is reached only if that run reports to this hub.
     */
    public synchronized void attachListener(DownloadTask task, DownloadListener listener) {
        addListener(task, listener);

        if (!isBreakpointSupported(task)) {
            task.enqueue(this.listener);
        }
    }

    /**
     * Creates the id's list on first use. A listener already present (by equals) is not added
     * again, so repeated calls never double its callbacks. The ListenerAssist setting is applied
     * only on a listener's first addition.
     */
    public synchronized void addListener(DownloadTask task, DownloadListener listener) {
        final int taskId = task.getId();
        ArrayList<DownloadListener> listeners = listenersByTask.get(taskId);
        if (listeners == null) {
            listeners = new ArrayList<>();
            listenersByTask.put(taskId, listeners);
        }

        if (!listeners.contains(listener)) {
            listeners.add(listener);
            if (listener instanceof ListenerAssist) {
                final ListenerAssist breakpointListener = (ListenerAssist) listener;
                breakpointListener.setAlwaysRecoverAssistModel(true);
            }
        }
    }

    public synchronized void removeListeners(int taskId) {
        listenersByTask.remove(taskId);
    }

    /**
     * attachListener enqueues only when this returns false.
     */
    boolean isBreakpointSupported (DownloadTask task) {
        return StatusUtil.isSameTaskPendingOrRunning(task);
    }

}
