/*
 * Turns an encoded test plan into an ordered list of TestModel entries, one module at a time. A
 * module becomes either one multiple-option model that holds its option ids, or up to its
 * requested count of randomly picked single models. Results build up in testModels, which each
 * call replaces. The list is also read back so the next entry avoids repeating the previous
 * entry's type.
 */
package app.audio

import app.info.AutoDisposeHelper
import com.quavovia.kids.`object`.TestModel
import java.util.ArrayList
import java.util.Random
import kotlin.math.abs

class TestModelParser {
    // Modules are separated by '#'. A module is "options;...;count": its options are separated by '-',
    // and each option is "elemType:elemId:types" with the test types separated by ','.

    lateinit var testModels: MutableList<TestModel>

    /**
     * Every module needs at least three ';' parts with an integer in the third part, otherwise the
     * indexing or toInt throws, and nothing here catches it.
     */
    fun parseTestModels(repeatRegex: String, fullOptions: Boolean): List<TestModel> {
        // Returns null when the option has fewer than three ':' parts or lists no types. Otherwise
        // it returns a model whose single type is taken at the position producePositive returns.
        fun option(optionStr: String): TestModel? {
            val ops = optionStr.split(":")
            if (ops.size < 3) {
                return null
            } else {
                val testModel = TestModel()
                when (ops[0]) {
                    "0" -> testModel.elemType = 0
                    "1" -> testModel.elemType = 1
                    "2" -> testModel.elemType = 2
                }
                testModel.elemId = ops[1].toInt().toLong()
                val typeList = AutoDisposeHelper.parseIdList(ops[2], ",")
                if (typeList.isNotEmpty()) {
                    val randomPosition = AutoDisposeHelper.producePositive(typeList.size)
                    testModel.modelType = typeList[randomPosition]
                    return testModel
                }
                return null
            }
        }

        testModels = ArrayList()
        val modules = repeatRegex.split("#")
        for (module in modules) {
            val moduleGroup = module.split(";")
            val needSize = moduleGroup[2].toInt()
            val moduleOptionsStr = moduleGroup[0]
            val moduleOptions = moduleOptionsStr.split("-")
            val bankOptions = ArrayList<TestModel>()
            for (moduleOption in moduleOptions) {
                val model = option(moduleOption)
                if (model != null) {
                    bankOptions.add(model)
                }
            }
            if (bankOptions.size == 0) {
                continue
            }
            val modelType = bankOptions[0].modelType
            val elemType = bankOptions[0].elemType
            // Example: for module "0:5:4,7-0:6:7;x;1", both options have element type 0; if the
            // first option draws type 4, one model is added with optionIds [5, 6]. The first
            // option's drawn type decides the whole module.
            if (moduleOptions.size > 1 && elemType == 0 && testModelTypeSupportOption(modelType)) {
                var maxRealCount = bankOptions.size
                // Without fullOptions, type 7 keeps only the first two options, so options 5, 6
                // and 8 give optionIds [5, 6].
                if (!fullOptions && modelType == 7 && maxRealCount > 2) {
                    maxRealCount = 2
                }
                val sample = bankOptions.subList(0, maxRealCount)
                val ids = LongArray(maxRealCount)
                for ((i, o) in sample.withIndex()) {
                    ids[i] = o.elemId
                }
                val model = TestModel()
                model.elemType = 0
                model.elemId = 0
                model.modelType = modelType
                model.optionIds = ids
                testModels.add(model)
            } else {
                //no option
                //randomly choose [needSize] modules
                val random = Random()
                // count is the smaller of needSize and the option count, so asking for 3 from 2
                // options picks both.
                val count = if (needSize > moduleOptions.size) {
                    moduleOptions.size
                } else {
                    needSize
                }
                val chooses = ArrayList<Int>()
                // Random indices are drawn and kept only when unseen, until count distinct ones
                // exist; the break stops the loop once every index is taken.
                while (chooses.size < count) {
                    val choosed = abs(random.nextInt()) % moduleOptions.size
                    if (-1 == chooses.indexOf(choosed)) {
                        chooses.add(choosed)
                    }

                    if (chooses.size >= moduleOptions.size) {
                        break
                    }
                }
                val chooseArray = IntArray(count)
                run {
                    var j = 0
                    while (j < chooseArray.size) {
                        chooseArray[j] = chooses[j]
                        ++j
                    }
                }
                var j = 0
                while (j < chooseArray.size) {
                    val i = chooseArray[j]
                    ++j
                    // An option that fails parsing is skipped and not replaced, so a module can
                    // add fewer than count models.
                    if (option(moduleOptions[i]) == null) {
                        continue
                    }
                    val options = moduleOptions[i].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val optionStr = moduleOptions[i]
                    var model = TestModel()
                    when (options[0]) {
                        "0" -> model.elemType = 0
                        "1" -> model.elemType = 1
                        "2" -> model.elemType = 2
                    }
                    model.elemId = options[1].toInt().toLong()
                    val typeList = AutoDisposeHelper.parseIdList(options[2], ",")
                    val unRepeatTypeList = AutoDisposeHelper.parseIdList(options[2], ",")
                    // The array is built before the removal below, so it keeps every listed type
                    // while only typeList drops the previous one.
                    model.typeList = unRepeatTypeList.toIntArray()
                    var lastModel = if (testModels.size > 0) testModels[testModels.size - 1] else null
                    //avoid repeating the previous model's test type when another type is available
                    if (lastModel != null && lastModel.elemType == model.elemType) {
                        // Example: the previous model has the same element type and type 4, and
                        // this option lists 4,7, so 4 is removed and 7 is chosen. A lone type 4 is
                        // kept.
                        if (typeList.size > 1 && typeList.contains(lastModel.modelType)) {
                            typeList.remove(lastModel.modelType)
                        }
                    }
                    val randomPosition = AutoDisposeHelper.producePositive(typeList.size)
                    model.modelType = typeList[randomPosition]
                    testModels.add(model)
                }
            }
        }
        return testModels
    }

    /**
     * Only types 4 to 7 are merged into one multiple-option model.
     */
    private fun testModelTypeSupportOption(type: Int): Boolean {
        return arrayOf(4, 5, 6, 7).contains(type)
    }
}
