/*
 * Builds the navigation requests that leave the root screen, one factory per destination, each
 * returning a NavDirections that pairs an action id with an argument Bundle. Destinations that
 * take no arguments get an ActionOnlyNavDirections, which carries only the action id and an empty
 * Bundle. Destinations with arguments get a private data class that holds the values and copies
 * them into a fresh Bundle under fixed string keys when getArguments is called. The caller passes
 * the result to a NavController, which reads the action id and the arguments, so the keys here
 * must match the argument names the destination reads.
 */
package com.app.peshkariki

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.peshkariki.Model.Tariff
import java.io.Serializable
import java.util.Date

/**
 * The private constructor means the class is never instantiated; every entry point is a companion
 * function.
 */
class RootFragmentDirections private constructor() {
  companion object {
    /**
     * No arguments are sent, so the target screen gets only the action id.
     */
    fun toCourierStatisticsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rootFragment_to_courierStatisticsFragment)

    fun toProfileEditingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rootFragment_to_profileEditingFragment)

    /**
     * Every ticket field defaults to an empty string, so a call with no arguments still puts six
     * entries in the Bundle; photo alone defaults to null and is stored as a null string entry.
     */
    fun toMessageTicketFragment(
      idTicketItems: String = "",
      orderId: String = "",
      ticketId: String = "",
      status: String = "",
      question: String = "",
      photo: String? = null
    ): NavDirections = ToMessageTicketFragment(
        idTicketItems,
        orderId,
        ticketId,
        status,
        question,
        photo
    )

    /**
     * url and type have no defaults and must always be given; orderId falls back to an empty
     * string.
     */
    fun toWebPaymentFragment(
      url: String,
      type: Int,
      orderId: String = ""
    ): NavDirections = ToWebPaymentFragment(
        url,
        type,
        orderId
    )

    fun toBalanceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rootFragment_to_balanceFragment)

    /**
     * The caller must pass isInnerFragment explicitly, so the data class default is never reached
     * through this factory.
     */
    fun toNewsAndOffersFragment(isInnerFragment: Boolean): NavDirections =
        ToNewsAndOffersFragment(isInnerFragment)

    /**
     * Each string argument may be null and is still written under its key, so the receiver sees
     * the key with a null value rather than a missing key; isAuthorized defaults to false.
     */
    fun toClientOrderReceiverDetailsFragment(
      oid: String? = null,
      phone: String? = null,
      order: String? = null,
      isAuthorized: Boolean = false,
      hash: String? = null
    ): NavDirections = ToClientOrderReceiverDetailsFragment(
        oid,
        phone,
        order,
        isAuthorized,
        hash
    )

    /**
     * oid has no default and may be null; notifyId falls back to 0 when the caller does not pass
     * one.
     */
    fun toClientOrderDetailsFragment(oid: String?, notifyId: Int = 0): NavDirections =
        ToClientOrderDetailsFragment(oid, notifyId)

    fun toDetailsOrder(orderId: String): NavDirections = ToDetailsOrder(orderId)

    /**
     * Both arguments are required objects rather than primitives, so they travel through the
     * Parcelable or Serializable branch in ToDutyDetailFragment.getArguments.
     */
    fun toDutyDetailFragment(item: Tariff, date: Date): NavDirections =
        ToDutyDetailFragment(item, date)

    fun toCustomerList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rootFragment_to_customerList)

    fun toAutoAssignmentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rootFragment_to_autoAssignmentFragment)

    /**
     * With no argument the Bundle holds isPhotoLoaded = false.
     */
    fun toCheckOnlineProfileFragment(isPhotoLoaded: Boolean = false): NavDirections =
        ToCheckOnlineProfileFragment(isPhotoLoaded)

    fun toTalbeNexDescriptionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rootFragment_to_talbeNexDescriptionFragment)

    fun toOrderFilterFragment(refresh: Boolean = false): NavDirections =
        ToOrderFilterFragment(refresh)

    fun toClientPromotionCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rootFragment_to_clientPromotionCodeFragment)

    /**
     * dotsList is required at the call site but may be null, and null is passed through unchanged.
     */
    fun toNavigationAppFragment(dotsList: String?): NavDirections =
        ToNavigationAppFragment(dotsList)

    /**
     * title defaults to the four-character text "null", not a null reference, so a call such as
     * toMapNewTwoFragment("42") sends orderId "42", title "null", myOrder 0 and availableOrder 0.
     */
    fun toMapNewTwoFragment(
      orderId: String = "",
      title: String = "null",
      myOrder: Int = 0,
      availableOrder: Int = 0
    ): NavDirections = ToMapNewTwoFragment(
        orderId,
        title,
        myOrder,
        availableOrder
    )

    /**
     * countMessage defaults to 0 and is sent as an Int.
     */
    fun toNotificationCourierFns(countMessage: Int = 0): NavDirections =
        ToNotificationCourierFns(countMessage)

    fun toFenteNorFragment(photo: String? = null): NavDirections =
        ToFenteNorFragment(photo)

    fun toInviteFriendsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rootFragment_to_inviteFriendsFragment)

    fun toTalbeNexInstructionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rootFragment_to_talbeNexInstructionFragment)

    fun toCheckApproveFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rootFragment_to_checkApproveFragment)

    /**
     * step and citizenship default to -1 and className to null; the five ticket strings mirror
     * toMessageTicketFragment and default to empty strings.
     */
    fun toCameraFragment(
      step: Int = -1,
      citizenship: Int = -1,
      className: String? = null,
      idTicketItems: String = "",
      orderId: String = "",
      ticketId: String = "",
      status: String = "",
      question: String = ""
    ): NavDirections = ToCameraFragment(
        step,
        citizenship,
        className,
        idTicketItems,
        orderId,
        ticketId,
        status,
        question
    )

    fun toCourierOrderDetailsFragment(orderId: String): NavDirections =
        ToCourierOrderDetailsFragment(orderId)

    fun toLegalEntityInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rootFragment_to_legalEntityInfoFragment)

    /**
     * token and url are required, oid may be null, and isRestart defaults to false.
     */
    fun toClientOrderFormFragment(
      token: String,
      url: String,
      oid: String? = null,
      isRestart: Boolean = false
    ): NavDirections = ToClientOrderFormFragment(
        token,
        url,
        oid,
        isRestart
    )

    fun toTalbeNexOldFragment(photo: String? = null): NavDirections =
        ToTalbeNexOldFragment(photo)

    fun toCheckMelviMexFragment(orderId: String): NavDirections =
        ToCheckMelviMexFragment(orderId)

    fun toWorkInStateFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rootFragment_to_workInStateFragment)

    /**
     * The destination index is required here; the -1 default on ToRootFragment applies only to
     * direct construction inside this companion.
     */
    fun toRootFragment(bottomNavigationDestination: Int): NavDirections =
        ToRootFragment(bottomNavigationDestination)

    fun toRatingListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rootFragment_to_ratingListFragment)

    fun toPlugPremium(): NavDirections = ActionOnlyNavDirections(R.id.action_rootFragment_to_plugPremium)

    fun toCheckOnlineAvatarFragment(photo: String? = null): NavDirections =
        ToCheckOnlineAvatarFragment(photo)

    /**
     * As a data class, two requests with the same field values are equal and share a hash code, so
     * they compare by content rather than by identity.
     */
    private data class ToMessageTicketFragment(
      val idTicketItems: String = "",
      val orderId: String = "",
      val ticketId: String = "",
      val status: String = "",
      val question: String = "",
      val photo: String? = null
    ) : NavDirections {
      override fun getActionId(): Int = R.id.actionRootFragmentToMessageTicketFragment

      // A new Bundle is built on every call, so changing the returned Bundle does not affect this
      // object or later calls.
      override fun getArguments(): Bundle {
          val result = Bundle()
          result.putString("idTicketItems", this.idTicketItems)
          result.putString("orderId", this.orderId)
          result.putString("ticketId", this.ticketId)
          result.putString("status", this.status)
          result.putString("question", this.question)
          result.putString("photo", this.photo)
          return result
        }
    }

    private data class ToWebPaymentFragment(
      val url: String,
      val type: Int,
      val orderId: String
    ) : NavDirections {
      override fun getActionId(): Int = R.id.action_rootFragment_to_webPaymentFragment

      override fun getArguments(): Bundle {
          val result = Bundle()
          result.putString("url", this.url)
          // type is stored with putInt, so the receiver must read it as an Int under the key
          // "type".
          result.putInt("type", this.type)
          result.putString("orderId", this.orderId)
          return result
        }
    }

    private data class ToNewsAndOffersFragment(
      val isInnerFragment: Boolean = true
    ) : NavDirections {
      override fun getActionId(): Int = R.id.action_rootFragment_to_newsAndOffersFragment

      override fun getArguments(): Bundle {
          val result = Bundle()
          result.putBoolean("isInnerFragment", this.isInnerFragment)
          return result
        }
    }

    private data class ToClientOrderReceiverDetailsFragment(
      val oid: String? = null,
      val phone: String? = null,
      val order: String? = null,
      val isAuthorized: Boolean = false,
      val hash: String? = null
    ) : NavDirections {
      /**
       * Uses the action declared from the root screen to the receiver-details screen.
       */
      override fun getActionId(): Int = R.id.action_rootFragment_to_clientOrderReceiverDetailsFragment

      override fun getArguments(): Bundle {
          val result = Bundle()
          result.putString("oid", this.oid)
          result.putString("phone", this.phone)
          result.putString("order", this.order)
          // The boolean goes in as a primitive; the four other entries are nullable strings.
          result.putBoolean("isAuthorized", this.isAuthorized)
          result.putString("hash", this.hash)
          return result
        }
    }

    private data class ToClientOrderDetailsFragment(
      val oid: String?,
      val notifyId: Int
    ) : NavDirections {
      override fun getActionId(): Int = R.id.action_rootFragment_to_clientOrderDetailsFragment

      override fun getArguments(): Bundle {
          val result = Bundle()
          result.putString("oid", this.oid)
          result.putInt("notifyId", this.notifyId)
          return result
        }
    }

    private data class ToDetailsOrder(
      val orderId: String = "null"
    ) : NavDirections {
      override fun getActionId(): Int = R.id.action_rootFragment_to_detailsOrder

      /**
       * Exactly one entry is written, under the key "orderId".
       */
      override fun getArguments(): Bundle {
          val result = Bundle()
          result.putString("orderId", this.orderId)
          return result
        }
    }

    private data class ToDutyDetailFragment(
      val item: Tariff,
      val date: Date
    ) : NavDirections {
      override fun getActionId(): Int = R.id.action_rootFragment_to_dutyDetailFragment

      /**
       * Each object is stored by the first interface its declared class implements: Parcelable is
       * tried before Serializable, and if neither applies an UnsupportedOperationException is
       * thrown when the arguments are built, not when this object is created.
       */
      override fun getArguments(): Bundle {
          val result = Bundle()
          // The check runs on the Tariff class itself rather than on the runtime instance, so the
          // branch chosen is the same for every Tariff value.
          if (Parcelable::class.java.isAssignableFrom(Tariff::class.java)) {
            result.putParcelable("item", this.item as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(Tariff::class.java)) {
            result.putSerializable("item", this.item as Serializable)
          } else {
            throw UnsupportedOperationException(Tariff::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          // java.util.Date implements Serializable and not Parcelable, so this check fails and the
          // date is stored through putSerializable below.
          if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
            result.putParcelable("date", this.date as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
            result.putSerializable("date", this.date as Serializable)
          } else {
            throw UnsupportedOperationException(Date::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
        }
    }

    private data class ToCheckOnlineProfileFragment(
      val isPhotoLoaded: Boolean = false
    ) : NavDirections {
      override fun getActionId(): Int = R.id.action_rootFragment_to_checkOnlineProfileFragment

      override fun getArguments(): Bundle {
          val result = Bundle()
          result.putBoolean("isPhotoLoaded", this.isPhotoLoaded)
          return result
        }
    }

    private data class ToOrderFilterFragment(
      val refresh: Boolean = false
    ) : NavDirections {
      override fun getActionId(): Int = R.id.action_rootFragment_to_orderFilterFragment

      override fun getArguments(): Bundle {
          val result = Bundle()
          // refresh is stored as a primitive boolean under the key "refresh".
          result.putBoolean("refresh", this.refresh)
          return result
        }
    }

    private data class ToNavigationAppFragment(
      val dotsList: String? = "null"
    ) : NavDirections {
      override fun getActionId(): Int = R.id.action_rootFragment_to_navigationAppFragment

      override fun getArguments(): Bundle {
          val result = Bundle()
          // A null dotsList is written as a null entry under "dotsList".
          result.putString("dotsList", this.dotsList)
          return result
        }
    }

    private data class ToMapNewTwoFragment(
      val orderId: String = "",
      val title: String = "null",
      val myOrder: Int = 0,
      val availableOrder: Int = 0
    ) : NavDirections {
      override fun getActionId(): Int = R.id.action_rootFragment_to_mapNewTwoFragment

      override fun getArguments(): Bundle {
          val result = Bundle()
          result.putString("orderId", this.orderId)
          // title is written as given, so the default text "null" arrives as an ordinary string.
          result.putString("title", this.title)
          result.putInt("myOrder", this.myOrder)
          result.putInt("availableOrder", this.availableOrder)
          return result
        }
    }

    private data class ToNotificationCourierFns(
      val countMessage: Int = 0
    ) : NavDirections {
      override fun getActionId(): Int = R.id.action_rootFragment_to_notificationCourierFns

      override fun getArguments(): Bundle {
          val result = Bundle()
          // The count is stored as an Int under "countMessage".
          result.putInt("countMessage", this.countMessage)
          return result
        }
    }

    private data class ToFenteNorFragment(
      val photo: String? = null
    ) : NavDirections {
      override fun getActionId(): Int = R.id.action_rootFragment_to_fenteNorFragment

      override fun getArguments(): Bundle {
          val result = Bundle()
          // The same single "photo" key is used by the avatar and TalbeNex screens, each through
          // its own action id.
          result.putString("photo", this.photo)
          return result
        }
    }

    private data class ToCameraFragment(
      val step: Int = -1,
      val citizenship: Int = -1,
      val className: String? = null,
      val idTicketItems: String = "",
      val orderId: String = "",
      val ticketId: String = "",
      val status: String = "",
      val question: String = ""
    ) : NavDirections {
      override fun getActionId(): Int = R.id.action_rootFragment_to_cameraFragment

      /**
       * Two Int entries come first, then six string entries; className may be null while the
       * ticket strings default to empty.
       */
      override fun getArguments(): Bundle {
          val result = Bundle()
          result.putInt("step", this.step)
          result.putInt("citizenship", this.citizenship)
          result.putString("className", this.className)
          result.putString("idTicketItems", this.idTicketItems)
          result.putString("orderId", this.orderId)
          result.putString("ticketId", this.ticketId)
          result.putString("status", this.status)
          result.putString("question", this.question)
          return result
        }
    }

    private data class ToCourierOrderDetailsFragment(
      val orderId: String
    ) : NavDirections {
      /**
       * orderId has no default here, so every instance carries a caller-supplied, non-null string.
       */
      override fun getActionId(): Int = R.id.action_rootFragment_to_courierOrderDetailsFragment

      override fun getArguments(): Bundle {
          val result = Bundle()
          result.putString("orderId", this.orderId)
          return result
        }
    }

    private data class ToClientOrderFormFragment(
      val token: String,
      val url: String,
      val oid: String?,
      val isRestart: Boolean
    ) : NavDirections {
      override fun getActionId(): Int = R.id.action_rootFragment_to_clientOrderFormFragment

      /**
       * The order of put calls differs from the constructor order, which does not matter because
       * Bundle entries are looked up by key.
       */
      override fun getArguments(): Bundle {
          val result = Bundle()
          // oid may be null and is stored as a null entry under "oid".
          result.putString("oid", this.oid)
          result.putString("token", this.token)
          result.putString("url", this.url)
          result.putBoolean("isRestart", this.isRestart)
          return result
        }
    }

    private data class ToTalbeNexOldFragment(
      val photo: String? = null
    ) : NavDirections {
      override fun getActionId(): Int = R.id.action_rootFragment_to_talbeNexOldFragment

      override fun getArguments(): Bundle {
          val result = Bundle()
          result.putString("photo", this.photo)
          return result
        }
    }

    private data class ToCheckMelviMexFragment(
      val orderId: String
    ) : NavDirections {
      override fun getActionId(): Int = R.id.action_rootFragment_to_checkMelviMexFragment

      override fun getArguments(): Bundle {
          val result = Bundle()
          result.putString("orderId", this.orderId)
          return result
        }
    }

    private data class ToRootFragment(
      val bottomNavigationDestination: Int = -1
    ) : NavDirections {
      /**
       * The action leads from the root screen back to itself, so the index below is delivered to a
       * new root screen instance.
       */
      override fun getActionId(): Int = R.id.action_rootFragment_to_rootFragment

      override fun getArguments(): Bundle {
          val result = Bundle()
          // A value of -1 is only sent when the default is used; the factory always passes the
          // caller's index.
          result.putInt("bottomNavigationDestination", this.bottomNavigationDestination)
          return result
        }
    }

    private data class ToCheckOnlineAvatarFragment(
      val photo: String? = null
    ) : NavDirections {
      override fun getActionId(): Int = R.id.action_rootFragment_to_checkOnlineAvatarFragment

      override fun getArguments(): Bundle {
          val result = Bundle()
          // photo defaults to null, so a call with no argument sends the "photo" key with a null
          // value.
          result.putString("photo", this.photo)
          return result
        }
    }
  }
}
