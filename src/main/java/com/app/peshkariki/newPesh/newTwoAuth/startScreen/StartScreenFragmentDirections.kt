/*
 * Builds the navigation requests the start screen hands to the Navigation component, with one
 * factory function per destination. Destinations that take no data get a plain
 * ActionOnlyNavDirections. The rest get an instance of a private class that pairs a fixed action
 * id with its arguments. When navigating, the controller reads getActionId to pick the route and
 * getArguments to fill the destination's Bundle, so the Bundle keys here must match the argument
 * names each destination reads. The private classes compare and hash by their arguments alone.
 */
package com.app.peshkariki.newPesh.newTwoAuth.startScreen

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.peshkariki.R

/**
 * The private constructor leaves the companion functions as the only way in, and instances of this
 * outer class are never created.
 */
class StartScreenFragmentDirections private constructor() {
  companion object {
    /**
     * No arguments are attached, so the destination receives an empty Bundle.
     */
    fun toRegistrationUserType(): NavDirections =
        ActionOnlyNavDirections(R.id.action_startScreenFragment_to_registrationUserTypeFragment)

    /**
     * If phone is omitted, the "phone" key is still put in the Bundle, with a null value.
     */
    fun toPasswordRecovery(phone: String? = null): NavDirections =
        ToPasswordRecoveryAction(phone)

    fun toTrackOrder(): NavDirections =
        ActionOnlyNavDirections(R.id.action_startScreenFragment_to_trackOrderFragment)

    fun toOrderForm(url: String): NavDirections = ToOrderFormAction(url)

    /**
     * The flag is always written to the Bundle, so when the caller passes nothing the destination
     * sees false rather than a missing key.
     */
    fun toMainActivity(toCheckOnline: Boolean = false): NavDirections =
        ToMainActivityAction(toCheckOnline)

    fun toBlogPage(blogPath: String): NavDirections = ToBlogPageAction(blogPath)

    /**
     * The defaults match those of ToConfirmationAction. With no arguments, the Bundle holds null
     * for the three nullable strings, 0 for typeConfirmCode and the default text for type.
     */
    fun toConfirmation(
      typeNotice: String? = null,
      typeConfirmCode: Int = 0,
      username: String? = null,
      type: String = "",
      approval: String? = null
    ): NavDirections = ToConfirmationAction(typeNotice, typeConfirmCode, username, type, approval)
  }

  private class ToPasswordRecoveryAction(
    private val phone: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_startScreenFragment_to_passwordRecoveryFragment

      @SuppressWarnings("CheckResult")
    override fun getArguments(): Bundle {
        // A new Bundle is built on every call, so changes a caller makes to one result do not
        // reach the next.
        val result = Bundle()
        result.putString("phone", phone)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // A null other gives a null class, which differs from this one, so null compares unequal
      // without reaching the cast.
      if (other?.javaClass != javaClass) return false

      other as ToPasswordRecoveryAction

      if (phone != other.phone) return false

      return true
    }

    override fun hashCode(): Int {
      // A null phone hashes to 0, which keeps hashing consistent with equals treating two null
      // phones as equal.
      var result = phone?.hashCode() ?: 0
      return result
    }

    override fun toString():
        String = "ActionStartScreenFragmentToPasswordRecoveryFragment(phone=$phone)"
  }

  private class ToOrderFormAction(
    private val url: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_startScreenFragment_to_orderFormFragment

    @SuppressWarnings("CheckResult")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("url", url)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ToOrderFormAction

      if (url != other.url) return false

      return true
    }

    override fun hashCode(): Int {
      var result = url.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionStartScreenFragmentToOrderFormFragment(url=$url)"
  }

  private class ToMainActivityAction(
    private val toCheckOnline: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_startScreenFragment_to_mainActivity

    @SuppressWarnings("CheckResult")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("toCheckOnline", toCheckOnline)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ToMainActivityAction

      if (toCheckOnline != other.toCheckOnline) return false

      return true
    }

    override fun hashCode(): Int {
      var result = toCheckOnline.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionStartScreenFragmentToMainActivity(toCheckOnline=$toCheckOnline)"
  }

  private class ToBlogPageAction(
    private val blogPath: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_startScreenFragment_to_blogPageFragment

    @SuppressWarnings("CheckResult")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("blogPath", blogPath)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ToBlogPageAction

      if (blogPath != other.blogPath) return false

      return true
    }

    override fun hashCode(): Int {
      var result = blogPath.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionStartScreenFragmentToBlogPageFragment(blogPath=$blogPath)"
  }

  private class ToConfirmationAction(
    private val typeNotice: String? = null,
    private val typeConfirmCode: Int = 0,
    private val username: String? = null,
    private val type: String = "",
    private val approval: String? = null
  ) : NavDirections {
    /**
     * The route id is fixed for the class, and only the arguments vary between instances.
     */
    override fun getActionId(): Int = R.id.action_startScreenFragment_to_confirmationFragment

    @SuppressWarnings("CheckResult")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // typeNotice, username and approval may be null and are stored as null entries.
        // typeConfirmCode goes in as an int, so the destination must read it with the int getter.
        result.putString("typeNotice", typeNotice)
        result.putInt("typeConfirmCode", typeConfirmCode)
        result.putString("username", username)
        result.putString("type", type)
        result.putString("approval", approval)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ToConfirmationAction

      if (typeNotice != other.typeNotice) return false
      if (typeConfirmCode != other.typeConfirmCode) return false
      if (username != other.username) return false
      if (type != other.type) return false
      if (approval != other.approval) return false

      return true
    }

    /**
     * Folds the five fields in declaration order with the factor 31, counting nulls as 0. For
     * example, typeNotice null and typeConfirmCode 2 give 31 * 0 + 2 = 2 before username is mixed
     * in. Every field that equals compares is included, so equal actions hash alike.
     */
    override fun hashCode(): Int {
      var result = typeNotice?.hashCode() ?: 0
      result = 31 * result + typeConfirmCode
      result = 31 * result + (username?.hashCode() ?: 0)
      result = 31 * result + type.hashCode()
      result = 31 * result + (approval?.hashCode() ?: 0)
      return result
    }

    /**
     * The label names the route rather than this class, and it lists every argument, printing null
     * ones as null.
     */
    override fun toString(): String =
        "ActionStartScreenFragmentToConfirmationFragment(typeNotice=$typeNotice, typeConfirmCode=$typeConfirmCode, username=$username, type=$type, approval=$approval)"
  }
}
