/*
 * Keeps a bounded list of integer samples, each stamped with the moment it stops counting, and
 * averages the ones still current. addSample appends a sample and then drops the oldest entries
 * beyond capacity. averageValue filters by the current clock, stores in count how many samples
 * qualified, and returns their integer mean or Int.MIN_VALUE.
 */
package com.selrotro.selrotro.data.model.robotmodel

import java.util.ConcurrentModificationException

internal class MovingAverage @JvmOverloads constructor(
    private val capacity: Int = 10,
    private val windowSeconds: Int = 20
)
{

    private class TimedValue(val value: Int, val timestamp: Long)
    {

        override fun equals(o: Any?): Boolean
        {
            if (this === o) return true
            if (o !is TimedValue) return false
            if (value != o.value) return false
            return timestamp == o.timestamp
        }

        override fun hashCode(): Int
        {
            var result = value
            result = 31 * result + timestamp.hashCode()
            return result
        }

        override fun toString(): String
        {
            return "BufferValues(value=" + value + ", timeStamp=" + timestamp + ")"
        }
    }

    private val samples = ArrayList<TimedValue>(10)
    var count = 0
        private set

    private fun trimToCapacity()
    {
        while (samples.size > capacity)
        {
            samples.removeAt(0)
        }
    }

    fun averageValue(): Int
    {
        var average = Int.MIN_VALUE
        try
        {
            var total = 0
            val now = System.currentTimeMillis()
            val list = ArrayList<TimedValue>()
            for (sample in samples)
            {
                // A sample's timestamp is its expiry time, so it counts only while that time is
                // still ahead; with the defaults, a sample added at time t counts until t plus
                // 20000 ms.
                if (sample.timestamp > now)
                {
                    list.add(sample)
                }
            }
            count = list.size
            // Fewer than two live samples leave the result at Int.MIN_VALUE; live values 4, 6 and
            // 7 give 17 / 3 = 5.
            if (count > 1)
            {
                for (bufferValues in list)
                {
                    total += bufferValues.value
                }
                average = total / count
            }
        }
        catch (e: ConcurrentModificationException)
        {
        }
        return average
    }

    fun addSample(value: Int)
    {
        samples.add(TimedValue(value, System.currentTimeMillis() + windowSeconds * 1000))
        trimToCapacity()
    }
}
