/*
 * Stores a courier instruction for an order locally: the Instruction is turned into JSON with Gson
 * and saved together with the order id.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import com.app.peshkariki.Model.InstructionModelDao
import com.app.peshkariki.Model.test.Instruction
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OrderCourierFragmentViewModel.sendInstruction(idOrder :Int, instruction: Instruction)
{
    val instructionDao = InstructionModelDao(idOrder,Gson().toJson(instruction))
    // The insert is moved to the IO dispatcher, so a caller on the main thread suspends instead of
    // blocking.
    withContext(Dispatchers.IO) {
        getInstructionOrderDao().insert(instructionDao)
    }
}
