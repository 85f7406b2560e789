/*
 * A Task that scans a ConnectionPool, counts in-use and idle connections, and evicts the
 * longest-idle one once it has reached the keep-alive time or idle connections exceed the pool's
 * limit. cleanUp returns a delay in nanoseconds for its next call: 0 after an eviction attempt,
 * the time left until the longest-idle connection expires, the full keep-alive when every
 * connection is busy, or -1 when none remain.
 */
package app.net2

import concurrent.Task
import util.closeQuietly

class IdleConnectionCleaner(
  val pool: ConnectionPool,
  name: String
) : Task(name, true) {

  override fun cleanUp(): Long {
    val now = System.nanoTime()
    var idleConnectionCount = 0
    var inUseConnectionCount = 0
    var longestIdleDurationNs = Long.MIN_VALUE
    var longestIdleConnection: RealConnection? = null
    for (connection in pool.connections) {
      synchronized(connection) {
        when {
          // connection仍在使用中
          pool.pruneAndGetAllocationCount(connection, now) > 0 -> inUseConnectionCount++
          // connection空闲
          else -> {
            idleConnectionCount++
            // 找到最长空闲时间的connection
            val idleDurationNs = now - connection.idleAtNanos
            if (idleDurationNs > longestIdleDurationNs) {
              longestIdleDurationNs = idleDurationNs
              longestIdleConnection = connection
            }
          }
        }
      }
    }
    val keepAliveDurationNs = pool.keepAliveDurationNs
    return when {
      // 最长空闲时间达到存活时间，或空闲连接过多，直接关闭
      longestIdleDurationNs >= keepAliveDurationNs || idleConnectionCount > pool.maxIdleConnections -> {
        val connection = longestIdleConnection!!
        synchronized(connection) {
          if (connection.references.isNotEmpty()) return 0L
          // Under the lock, this re-checks that the connection gained no references and was not
          // used since the scan; otherwise nothing is closed.
          if (connection.idleAtNanos + longestIdleDurationNs != now) return 0L
          connection.noNewExchanges = true
          pool.connections.remove(connection)
        }
        closeQuietly(connection.socket!!)

        // Clean up the connection pool if we are done with it.
        if (pool.connections.isEmpty()) {
          pool.cleanupQueue.cancelAll()
        }
        0L
      }
      // 有空闲连接，等到最长空闲的连接到期后再次探测
      idleConnectionCount > 0 -> keepAliveDurationNs - longestIdleDurationNs
      // 没有空闲
      inUseConnectionCount > 0 -> keepAliveDurationNs
      // 没连接了，取消监控
      else -> -1L
    }
  }
}
