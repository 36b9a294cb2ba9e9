package base

import androidx.appcompat.app.AppCompatActivity

/**
 * The AppCompat base of the app's activities.
 */
open class BaseActivity : AppCompatActivity()
