package app.functions12

import Ao.m_2

class IntegerMapper : m_2<Any, Any> {
    override fun apply_2(arg0: Any): Any {
        return TpslConfig.invoke(arg0) as Int
    }
}
