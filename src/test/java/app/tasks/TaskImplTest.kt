/*
 * Checks TaskImpl against the Task contract. Listeners added before or after completion fire. Only
 * the first completion is taken. Failures and cancellation pass unchanged through continueWith and
 * continueWithTask, and getResult throws the stored cause. Listeners given DirectExecutor are
 * asserted right after completion with no idle(). The one listener added without an executor is
 * only heard once idle() runs. CancellationTokenImpl and CallableRunnable are exercised alongside.
 */
package app.tasks

import com.google.android.gms.tasks.DuplicateTaskCompletionException
import com.google.android.gms.tasks.Task
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import testsupport.AppTest
import java.io.IOException
import java.util.concurrent.CancellationException

class TaskImplTest : AppTest() {

    private val direct = DirectExecutor()

    @Test
    fun listenersAddedAfterCompletionStillFire() {
        val task = TaskImpl<String>()
        val heard = ArrayList<String>()
        task.addOnSuccessListener(direct) { heard.add("before:$it") }
        task.setResult("done")
        task.addOnSuccessListener(direct) { heard.add("after:$it") }
        task.addOnCompleteListener(direct) { heard.add("complete:${it.result}") }
        task.addOnFailureListener(direct) { heard.add("failure") }
        // No executor is given, so this listener is only expected once idle() lets the main looper
        // run.
        task.addOnSuccessListener { heard.add("main:$it") }
        idle()
        // Order follows registration, and the failure listener never appears because the task
        // succeeded.
        assertEquals(listOf("before:done", "after:done", "complete:done", "main:done"), heard)
    }

    @Test
    fun aSecondCompletionIsRefused() {
        val task = TaskImpl<String>()
        task.setResult("first")
        try {
            // A throwing completion after success raises DuplicateTaskCompletionException, while
            // the try variants below just return false.
            task.setException(IOException("late"))
            fail("a second completion was taken")
        } catch (expected: DuplicateTaskCompletionException) {
        }
        assertFalse(task.trySetResult("second"))
        assertFalse(task.trySetCanceled())
        assertEquals("first", task.getResult())
        assertNull(task.getException())
    }

    @Test
    fun aFailureReachesContinuationsUnwrapped() {
        val source = TaskImpl<String>()
        val cause = IOException("no stream")
        // The lambdas are never reached with a result: the source fails, so both derived tasks
        // carry its exception.
        val mapped = source.continueWith(direct) { it.result!!.length }
        val chained = source.continueWithTask(direct) { t: Task<String> -> TaskImpl<Int>().apply { setResult(t.result!!.length) } }
        var failure: Exception? = null
        source.addOnFailureListener(direct) { failure = it }
        source.setException(cause)
        // assertSame proves the very same exception object arrives, not a wrapper around it.
        assertSame(cause, mapped.getException())
        assertSame(cause, chained.getException())
        assertSame(cause, failure)
        try {
            // getResult(Class) rethrows the stored failure when it is an instance of the given
            // class.
            source.getResult(IOException::class.java)
            fail("the failure was not thrown")
        } catch (thrown: IOException) {
            assertSame(cause, thrown)
        }
    }

    @Test
    fun continuationsChainResults() {
        val source = TaskImpl<String>()
        val chained = source.continueWithTask(direct) { t: Task<String> -> TaskImpl<Int>().apply { setResult(t.result!!.length) } }
        // A continuation that returns null instead of a Task fails the derived task with
        // NullPointerException.
        val empty = source.continueWithTask<Int>(direct) { _: Task<String> -> null }
        source.setResult("four")
        assertEquals(4, chained.getResult())
        assertTrue(empty.getException() is NullPointerException)
    }

    @Test
    fun cancellationEndsTheTaskAndItsContinuations() {
        val task = TaskImpl<String>()
        var canceled = false
        var failed = false
        task.addOnCanceledListener(direct) { canceled = true }
        task.addOnFailureListener(direct) { failed = true }
        // A continuation on a canceled task is itself canceled and its lambda never runs.
        val mapped = task.continueWith(direct) { "never" }
        assertTrue(task.trySetCanceled())
        assertTrue(task.isComplete && task.isCanceled && !task.isSuccessful)
        assertTrue(canceled && !failed)
        assertTrue(mapped.isCanceled)
        try {
            // Reading the result of a canceled task throws
            // java.util.concurrent.CancellationException.
            task.getResult()
            fail("a canceled task gave a result")
        } catch (expected: CancellationException) {
        }
    }

    @Test
    fun theCancellationTokenTellsItsListeners() {
        val token = CancellationTokenImpl()
        var told = 0
        token.onCanceledRequested { told++ }
        assertFalse(token.isCancellationRequested)
        token.cancel()
        // The second cancel must not notify again, so told stays 1 after idle() runs any posted
        // callbacks.
        token.cancel()
        idle()
        assertTrue(token.isCancellationRequested)
        assertEquals(1, told)
    }

    @Test
    fun aCallableRunnableCompletesItsTask() {
        val ok = TaskImpl<String>()
        // A normal return becomes the result and an Exception becomes the failure. An Error such
        // as AssertionError is wrapped in a RuntimeException whose cause is that Error.
        CallableRunnable<String>(ok) { "value" }.run()
        assertEquals("value", ok.getResult())
        val failing = TaskImpl<String>()
        CallableRunnable<String>(failing) { throw IOException("boom") }.run()
        assertTrue(failing.getException() is IOException)
        val erroring = TaskImpl<String>()
        CallableRunnable<String>(erroring) { throw AssertionError("bad") }.run()
        assertTrue(erroring.getException() is RuntimeException && erroring.getException()!!.cause is AssertionError)
    }
}
