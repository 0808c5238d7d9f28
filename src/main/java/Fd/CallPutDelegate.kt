package Fd

import com.quavenor.insurance.databinding.InsuranceCallPutBinding

/**
 * The insurance's call/put panel over its views ([binding]); a [CallPutState] is drawn into them by
 * the panel's state callback.
 */
class CallPutDelegate(val binding: InsuranceCallPutBinding)
