package com.obrobex.customplan

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obrobex.customplan.model.MyTrainingActionVo
import com.obrobex.customplan.model.MyTrainingVo
import com.obrobex.userdefineplan.CPIntroductionActivity

/**
 * The intro of a training the old custom-plan screens made ([training], its actions stored under
 * its file): it opens the training's intro page, CPIntroductionActivity.
 */
class MyTrainingActionIntroActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        training?.let { CPIntroductionActivity.start(this, it) }
        finish()
    }

    companion object {
        @JvmField
        var actionList: MutableList<MyTrainingActionVo>? = null

        @JvmField
        var training: MyTrainingVo? = null
    }
}
