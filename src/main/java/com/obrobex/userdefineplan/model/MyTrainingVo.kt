/*
 * Makes the custom-plan MyTrainingVo usable under this package's name, as the very same type.
 */
package com.obrobex.userdefineplan.model

typealias MyTrainingVo = com.obrobex.customplan.model.MyTrainingVo
