/*
 * Stores and reads a shop catalog and shopping cart in SQLite through Room. The tables cover
 * specializations, providers and their addresses, sections, products with their photos, types and
 * additives, and cart items. The constructor builds every adapter and reusable statement once: one
 * insertion adapter and one update adapter per entity, plus 23 single statements for deletes and
 * field updates. The DAO methods only bind arguments and run those objects. Every write runs in
 * its own transaction, which commits only if the statement returns without throwing. Every read
 * borrows a pooled query, walks a cursor and copies each column into a new entity object, and all
 * calls block the calling thread.
 */
package kg.nambaway.client.data.storage.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kg.nambaway.client.data.model.shop.Additive;
import kg.nambaway.client.data.model.shop.CartItem;
import kg.nambaway.client.data.model.shop.Product;
import kg.nambaway.client.data.model.shop.ProductPhoto;
import kg.nambaway.client.data.model.shop.ProductType;
import kg.nambaway.client.data.model.shop.Provider;
import kg.nambaway.client.data.model.shop.ProviderAddress;
import kg.nambaway.client.data.model.shop.Section;
import kg.nambaway.client.data.model.shop.Specialization;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Concrete Room DAO behind ShopDao. Every field is final and assigned in the constructor, so the
 * adapters and statements live as long as this object and are reused across calls instead of being
 * rebuilt per call.
 */
public final class ShopDao_Impl extends ShopDao {
  /**
   * Database every method goes through for transactions, statement compilation and queries.
   * Adapters and shared statements are bound to this same instance, so their statements are
   * compiled against it.
   */
  private final RoomDatabase __db;

  /**
   * Insertion adapters, one per entity type, nine in all. Each pairs an INSERT OR IGNORE statement
   * with a bind method that copies the entity's fields into the statement's numbered parameters in
   * column order.
   */
  private final EntityInsertionAdapter<Specialization> __insertionAdapterOfSpecialization;

  private final EntityInsertionAdapter<Provider> __insertionAdapterOfProvider;

  /**
   * Writes CartItem rows into shop_cart. Unlike the other adapters, it reads productId, sectionId
   * and typeId straight from public fields rather than through getters.
   */
  private final EntityInsertionAdapter<CartItem> __insertionAdapterOfCartItem;

  /**
   * Writes ProviderAddress rows. Its statement has no id column, so none of the nullif handling
   * used for the other entities applies here.
   */
  private final EntityInsertionAdapter<ProviderAddress> __insertionAdapterOfProviderAddress;

  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  private final EntityInsertionAdapter<ProductPhoto> __insertionAdapterOfProductPhoto;

  private final EntityInsertionAdapter<ProductType> __insertionAdapterOfProductType;

  private final EntityInsertionAdapter<Additive> __insertionAdapterOfAdditive;

  private final EntityInsertionAdapter<Section> __insertionAdapterOfSection;

  /**
   * Update adapters, one per entity type. Each binds every column plus a trailing key for the
   * WHERE clause. Room's handle method runs the statement and returns a changed-row count, which
   * the update methods below ignore.
   */
  private final EntityDeletionOrUpdateAdapter<Specialization> __updateAdapterOfSpecialization;

  private final EntityDeletionOrUpdateAdapter<Provider> __updateAdapterOfProvider;

  private final EntityDeletionOrUpdateAdapter<CartItem> __updateAdapterOfCartItem;

  /**
   * ProviderAddress updates match on address_id rather than on a numeric id, because this table's
   * statements carry no id column.
   */
  private final EntityDeletionOrUpdateAdapter<ProviderAddress> __updateAdapterOfProviderAddress;

  private final EntityDeletionOrUpdateAdapter<Product> __updateAdapterOfProduct;

  private final EntityDeletionOrUpdateAdapter<ProductPhoto> __updateAdapterOfProductPhoto;

  private final EntityDeletionOrUpdateAdapter<ProductType> __updateAdapterOfProductType;

  private final EntityDeletionOrUpdateAdapter<Additive> __updateAdapterOfAdditive;

  private final EntityDeletionOrUpdateAdapter<Section> __updateAdapterOfSection;

  /**
   * Reusable statements for fixed-shape deletes and single-field updates. A SharedSQLiteStatement
   * hands out one compiled statement while it is free and builds a new one when it is already in
   * use, so every acquire must be matched by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSpecializationList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSpecialization;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProviderList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProvider;

  /**
   * Removes the cart rows of one tariff. It is separate from the whole-cart delete at the
   * next-but-one field.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTariffCartList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCartItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCartList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProviderAddress;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProviderAddressList;

  /**
   * Changes the count column of matching product rows in place without rewriting the rest of the
   * product.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetProductCount;

  /**
   * Deletes by the product_id text column. The field below deletes by the local numeric id, so the
   * two deleteProduct overloads reach different columns.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteProduct;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProductById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProductList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProductImage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProductImages;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProductType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProductTypeList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProductAdditive;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProductAdditiveList;

  /**
   * Flips only is_checked for a section, leaving its other columns as stored.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetSectionChecked;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSection;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSectionById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSectionList;

  /**
   * Builds all 41 adapters and statements up front. Each anonymous subclass only supplies SQL text
   * and, for the adapters, binding logic, and nothing here touches the database yet. Parameter
   * positions inside every bind method must match the column order in that adapter's SQL string,
   * or values land in the wrong columns without any error.
   */
  public ShopDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Inserts a Specialization into shop_specialization with its seven columns. The two boolean
    // properties are stored as integers.
    this.__insertionAdapterOfSpecialization = new EntityInsertionAdapter<Specialization>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that would break a uniqueness or NOT NULL constraint is skipped
        // silently instead of throwing. nullif(?, 0) turns an id of 0 into NULL, so if id is the
        // table's integer primary key, SQLite assigns a fresh key for entities that have not been
        // saved yet.
        return "INSERT OR IGNORE INTO `shop_specialization` (`id`,`specialization_id`,`logo`,`name`,`is_checked`,`is_fake`,`sort`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Specialization value) {
        // The id goes in as-is. An unsaved object carrying 0 becomes NULL through the nullif in
        // the SQL; any other value is kept, and if it is already taken the insert is skipped.
        statement.bindLong(1, value.getId());
        // Every nullable string is bound with bindNull when absent, because Android's bindString
        // rejects a null value with an IllegalArgumentException. The same pattern repeats for each
        // text column below.
        if (value.getSpecializationId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getSpecializationId());
        }
        if (value.getLogo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLogo());
        }
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. Readers
        // turn it back with a != 0 test.
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFake() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        // sort is a plain integer column, bound without any null check because the getter yields a
        // primitive.
        statement.bindLong(7, value.getSort());
      }
    };
    // Inserts a Provider into shop_provider with 13 columns. Most of them are text, including
    // times, costs and the minimum order sum, which are stored as strings rather than numbers.
    this.__insertionAdapterOfProvider = new EntityInsertionAdapter<Provider>(__db) {
      @Override
      public String createQuery() {
        // Same OR IGNORE and nullif(?, 0) rules as the specialization insert. The 13 placeholders
        // correspond to the 13 bind positions in the method below.
        return "INSERT OR IGNORE INTO `shop_provider` (`id`,`provider_id`,`logo`,`name`,`description`,`average_cooking_time`,`average_delivery_time`,`delivery_type`,`cutlery_cost`,`add_cutlery`,`allow_preorder`,`min_order_sum`,`sort`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Provider value) {
        // Local id at position 1. A value of 0 is replaced with NULL by the SQL, not here.
        statement.bindLong(1, value.getId());
        if (value.getProviderId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getProviderId());
        }
        if (value.getLogo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLogo());
        }
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDescription());
        }
        if (value.getAverageCookingTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAverageCookingTime());
        }
        if (value.getAverageDeliveryTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getAverageDeliveryTime());
        }
        if (value.getDeliveryType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getDeliveryType());
        }
        if (value.getCutleryCost() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getCutleryCost());
        }
        // The cutlery property is stored in the add_cutlery column as text. getProvider and
        // getProviderList read that column back through setCutlery.
        if (value.getCutlery() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCutlery());
        }
        // allow_preorder is stored as 1 or 0. On read, any nonzero value becomes true.
        final int _tmp;
        _tmp = value.getAllowPreOrder() ? 1 : 0;
        statement.bindLong(11, _tmp);
        if (value.getMinOrderSum() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getMinOrderSum());
        }
        // sort is bound last, at position 13, matching the last column in the insert list.
        statement.bindLong(13, value.getSort());
      }
    };
    // Inserts a cart line into shop_cart. The quantity and sort primitives are bound without null
    // checks, and every text column, including price, may be NULL.
    this.__insertionAdapterOfCartItem = new EntityInsertionAdapter<CartItem>(__db) {
      @Override
      public String createQuery() {
        // Two columns, productName and typeName, are camel-case while the rest use underscores.
        // The shop_provider column stores the provider id. Readers must use these exact names when
        // looking up cursor indexes.
        return "INSERT OR IGNORE INTO `shop_cart` (`id`,`product_id`,`section_id`,`type_id`,`productName`,`typeName`,`additive_ids`,`quantity`,`price`,`shop_provider`,`tariff_id`,`sort`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CartItem value) {
        // Position 1 is the local id. An unsaved cart line with id 0 is inserted with NULL and
        // receives a database-assigned key if id is an integer primary key.
        statement.bindLong(1, value.getId());
        // productId, sectionId and typeId are read as fields, not through getters. If they are
        // ever made private this adapter will no longer compile.
        if (value.productId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.productId);
        }
        if (value.sectionId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.sectionId);
        }
        if (value.typeId == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.typeId);
        }
        if (value.getProductName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getProductName());
        }
        if (value.getTypeName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTypeName());
        }
        if (value.getAdditiveIds() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getAdditiveIds());
        }
        // quantity is a primitive and goes in as a long with no NULL case. A cart line therefore
        // never stores NULL here, though it can store 0.
        statement.bindLong(8, value.getQuantity());
        if (value.getPrice() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPrice());
        }
        // The provider id goes to position 10, which the column list maps to shop_provider.
        if (value.getProviderId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getProviderId());
        }
        if (value.getTariffId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getTariffId());
        }
        // sort fills position 12, the last placeholder.
        statement.bindLong(12, value.getSort());
      }
    };
    // Inserts a pickup or delivery address for a provider. There is no local id, so every value,
    // including provider_id and address_id, is bound directly, and a conflicting row is ignored.
    this.__insertionAdapterOfProviderAddress = new EntityInsertionAdapter<ProviderAddress>(__db) {
      @Override
      public String createQuery() {
        // Fifteen columns, fifteen placeholders, and no nullif because no column here is a local
        // numeric id.
        return "INSERT OR IGNORE INTO `shop_provider_address` (`provider_id`,`address_id`,`is_working_now`,`period`,`sort`,`label`,`city`,`street`,`house`,`housing`,`porch`,`lat`,`lon`,`comment`,`is_checked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ProviderAddress value) {
        // provider_id takes position 1 because this table's column list starts with it, unlike the
        // other tables, which start with id.
        if (value.getProviderId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getProviderId());
        }
        if (value.getAddressId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAddressId());
        }
        final int _tmp;
        // is_working_now is stored as 1 or 0.
        _tmp = value.isWorkingNow() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (value.getPeriod() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPeriod());
        }
        // sort sits at position 5, between period and label. The bind order follows the column
        // list exactly, so moving either one would shift every later value.
        statement.bindLong(5, value.getSort());
        if (value.getLabel() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getLabel());
        }
        if (value.getCity() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCity());
        }
        if (value.getStreet() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getStreet());
        }
        if (value.getHouse() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getHouse());
        }
        if (value.getHousing() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getHousing());
        }
        if (value.getPorch() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getPorch());
        }
        // lat and lon are kept as text, and a missing coordinate is bound as NULL.
        if (value.getLat() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getLat());
        }
        if (value.getLon() == null) {
        statement.bindNull(13);
        } else {
          statement.bindString(13, value.getLon());
        }
        if (value.getComment() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getComment());
        }
        // is_checked is the final column, position 15, stored as 1 or 0.
        final int _tmp_1;
        _tmp_1 = value.isChecked() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
      }
    };
    // Inserts a Product with 17 columns. Costs, prices and type details are text, count is an
    // integer and is_fake is a 1/0 flag.
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE plus nullif(?, 0) on id, as for the other id-keyed tables.
        return "INSERT OR IGNORE INTO `product` (`id`,`product_id`,`name`,`description`,`badge_id`,`badge`,`type_name`,`type_cost`,`type_cost_discount`,`type_description`,`photo`,`options`,`price`,`count`,`section_id`,`provider_id`,`is_fake`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Product value) {
        // id at position 1. The value 0 is converted to NULL by the SQL.
        statement.bindLong(1, value.getId());
        // productId is accessed as a field here as well.
        if (value.productId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.productId);
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDescription());
        }
        if (value.getBadgeId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getBadgeId());
        }
        if (value.getBadge() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getBadge());
        }
        if (value.getTypeName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getTypeName());
        }
        if (value.getTypeCost() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getTypeCost());
        }
        if (value.getTypeCostDiscount() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getTypeCostDiscount());
        }
        if (value.getTypeDescription() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getTypeDescription());
        }
        if (value.getPhoto() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getPhoto());
        }
        if (value.getOptions() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getOptions());
        }
        if (value.getPrice() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getPrice());
        }
        // count is a primitive int bound at position 14 and is never NULL.
        statement.bindLong(14, value.getCount());
        if (value.getSectionId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getSectionId());
        }
        if (value.getProviderId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getProviderId());
        }
        // is_fake is the last column, position 17, stored as 1 or 0.
        final int _tmp;
        _tmp = value.isFake() ? 1 : 0;
        statement.bindLong(17, _tmp);
      }
    };
    // Inserts a ProductPhoto, an image URL tied to a product and section, ordered by sort.
    this.__insertionAdapterOfProductPhoto = new EntityInsertionAdapter<ProductPhoto>(__db) {
      @Override
      public String createQuery() {
        // Five columns with the id guarded by nullif(?, 0) and OR IGNORE on conflicts.
        return "INSERT OR IGNORE INTO `product_images` (`id`,`product_id`,`section_id`,`url`,`sort`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ProductPhoto value) {
        statement.bindLong(1, value.getId());
        if (value.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getProductId());
        }
        if (value.getSectionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSectionId());
        }
        if (value.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUrl());
        }
        // sort is bound at position 5, the last placeholder.
        statement.bindLong(5, value.getSort());
      }
    };
    // Inserts a ProductType variant of a product with its own cost and discounted cost.
    this.__insertionAdapterOfProductType = new EntityInsertionAdapter<ProductType>(__db) {
      @Override
      public String createQuery() {
        // The property costWithDiscount is stored in the cost_discount column, and getProductType
        // reads it back under that name.
        return "INSERT OR IGNORE INTO `product_type` (`id`,`type_id`,`name`,`cost`,`cost_discount`,`description`,`product_id`,`sort`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ProductType value) {
        statement.bindLong(1, value.getId());
        if (value.getTypeId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTypeId());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getCost() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCost());
        }
        // The discounted cost goes to position 5, which the SQL maps to cost_discount.
        if (value.getCostWithDiscount() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCostWithDiscount());
        }
        if (value.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDescription());
        }
        if (value.getProductId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getProductId());
        }
        // sort is at position 8, the last of the eight placeholders.
        statement.bindLong(8, value.getSort());
      }
    };
    // Inserts an Additive linked to a product, section and type, with a text cost and an integer
    // sort.
    this.__insertionAdapterOfAdditive = new EntityInsertionAdapter<Additive>(__db) {
      @Override
      public String createQuery() {
        // Eight columns with nullif(?, 0) on id and OR IGNORE on conflicts.
        return "INSERT OR IGNORE INTO `product_additive` (`id`,`additive_id`,`name`,`cost`,`section_id`,`product_id`,`type_id`,`sort`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Additive value) {
        statement.bindLong(1, value.getId());
        if (value.getAdditiveId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAdditiveId());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getCost() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCost());
        }
        if (value.getSectionId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getSectionId());
        }
        if (value.getProductId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getProductId());
        }
        if (value.getTypeId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getTypeId());
        }
        // sort at position 8 closes the bind list.
        statement.bindLong(8, value.getSort());
      }
    };
    // Inserts a Section belonging to a provider, with a stored product count and two 1/0 flags.
    this.__insertionAdapterOfSection = new EntityInsertionAdapter<Section>(__db) {
      @Override
      public String createQuery() {
        // Nine columns. The id goes through nullif(?, 0) and conflicting rows are ignored.
        return "INSERT OR IGNORE INTO `shop_section` (`id`,`section_id`,`provider_id`,`name`,`logo`,`product_count`,`is_fake`,`is_checked`,`sort`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Section value) {
        statement.bindLong(1, value.getId());
        if (value.getSectionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getSectionId());
        }
        if (value.getProviderId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getProviderId());
        }
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        if (value.getLogo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getLogo());
        }
        // product_count is a primitive stored as an integer, never NULL.
        statement.bindLong(6, value.getProductCount());
        // is_fake then is_checked, in that order, at positions 7 and 8, each stored as 1 or 0.
        final int _tmp;
        _tmp = value.isFake() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isChecked() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        statement.bindLong(9, value.getSort());
      }
    };
    // Rewrites every column of the specialization whose id matches. The SQL has seven SET
    // placeholders followed by one WHERE placeholder.
    this.__updateAdapterOfSpecialization = new EntityDeletionOrUpdateAdapter<Specialization>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values clash with a uniqueness constraint on another
        // row, SQLite deletes that other row and applies this update instead of failing.
        return "UPDATE OR REPLACE `shop_specialization` SET `id` = ?,`specialization_id` = ?,`logo` = ?,`name` = ?,`is_checked` = ?,`is_fake` = ?,`sort` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Specialization value) {
        // id is bound at position 1 for the SET and again at the end for the WHERE.
        statement.bindLong(1, value.getId());
        if (value.getSpecializationId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getSpecializationId());
        }
        if (value.getLogo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLogo());
        }
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFake() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        statement.bindLong(7, value.getSort());
        // Binding the same id at position 8 makes the WHERE select the row being written. For
        // example, with id 42 the statement runs SET id = 42 ... WHERE id = 42, so the key never
        // changes. An object still holding 0 matches only a row whose id is 0.
        statement.bindLong(8, value.getId());
      }
    };
    // Rewrites all 13 provider columns for the row with the matching local id.
    this.__updateAdapterOfProvider = new EntityDeletionOrUpdateAdapter<Provider>(__db) {
      @Override
      public String createQuery() {
        // The fourteenth placeholder is the WHERE id. OR REPLACE removes any other row that the
        // new values would collide with on a unique constraint.
        return "UPDATE OR REPLACE `shop_provider` SET `id` = ?,`provider_id` = ?,`logo` = ?,`name` = ?,`description` = ?,`average_cooking_time` = ?,`average_delivery_time` = ?,`delivery_type` = ?,`cutlery_cost` = ?,`add_cutlery` = ?,`allow_preorder` = ?,`min_order_sum` = ?,`sort` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Provider value) {
        statement.bindLong(1, value.getId());
        if (value.getProviderId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getProviderId());
        }
        if (value.getLogo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLogo());
        }
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDescription());
        }
        if (value.getAverageCookingTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAverageCookingTime());
        }
        if (value.getAverageDeliveryTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getAverageDeliveryTime());
        }
        if (value.getDeliveryType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getDeliveryType());
        }
        if (value.getCutleryCost() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getCutleryCost());
        }
        // As on insert, the cutlery property goes into add_cutlery at position 10.
        if (value.getCutlery() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCutlery());
        }
        final int _tmp;
        _tmp = value.getAllowPreOrder() ? 1 : 0;
        statement.bindLong(11, _tmp);
        if (value.getMinOrderSum() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getMinOrderSum());
        }
        statement.bindLong(13, value.getSort());
        // The trailing id at position 14 picks the row to update. If no row has it, nothing
        // changes and no row is inserted.
        statement.bindLong(14, value.getId());
      }
    };
    // Rewrites a full cart line, matched by its local id.
    this.__updateAdapterOfCartItem = new EntityDeletionOrUpdateAdapter<CartItem>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders: twelve SET values and the WHERE id.
        return "UPDATE OR REPLACE `shop_cart` SET `id` = ?,`product_id` = ?,`section_id` = ?,`type_id` = ?,`productName` = ?,`typeName` = ?,`additive_ids` = ?,`quantity` = ?,`price` = ?,`shop_provider` = ?,`tariff_id` = ?,`sort` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CartItem value) {
        statement.bindLong(1, value.getId());
        // The three public fields are read directly, just as in the insertion adapter.
        if (value.productId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.productId);
        }
        if (value.sectionId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.sectionId);
        }
        if (value.typeId == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.typeId);
        }
        if (value.getProductName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getProductName());
        }
        if (value.getTypeName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTypeName());
        }
        if (value.getAdditiveIds() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getAdditiveIds());
        }
        // quantity at position 8, so an update can lower it to 0 but never to NULL.
        statement.bindLong(8, value.getQuantity());
        if (value.getPrice() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPrice());
        }
        if (value.getProviderId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getProviderId());
        }
        if (value.getTariffId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getTariffId());
        }
        statement.bindLong(12, value.getSort());
        // Position 13 repeats the id for the WHERE clause.
        statement.bindLong(13, value.getId());
      }
    };
    // Rewrites a provider address found by its address_id, since this table has no numeric id.
    this.__updateAdapterOfProviderAddress = new EntityDeletionOrUpdateAdapter<ProviderAddress>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders: fifteen SET values and the address_id in the WHERE. OR REPLACE
        // lets a conflicting row be removed in favour of this one.
        return "UPDATE OR REPLACE `shop_provider_address` SET `provider_id` = ?,`address_id` = ?,`is_working_now` = ?,`period` = ?,`sort` = ?,`label` = ?,`city` = ?,`street` = ?,`house` = ?,`housing` = ?,`porch` = ?,`lat` = ?,`lon` = ?,`comment` = ?,`is_checked` = ? WHERE `address_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ProviderAddress value) {
        if (value.getProviderId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getProviderId());
        }
        if (value.getAddressId() == null) {
          statement.bindNull(2);
        } else {
          // address_id is set to its own current value at position 2, so the key stays the same
          // when the row is found.
          statement.bindString(2, value.getAddressId());
        }
        final int _tmp;
        _tmp = value.isWorkingNow() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (value.getPeriod() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPeriod());
        }
        statement.bindLong(5, value.getSort());
        if (value.getLabel() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getLabel());
        }
        if (value.getCity() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCity());
        }
        if (value.getStreet() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getStreet());
        }
        if (value.getHouse() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getHouse());
        }
        if (value.getHousing() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getHousing());
        }
        if (value.getPorch() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getPorch());
        }
        if (value.getLat() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getLat());
        }
        if (value.getLon() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getLon());
        }
        if (value.getComment() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getComment());
        }
        final int _tmp_1;
        _tmp_1 = value.isChecked() ? 1 : 0;
        // is_checked at position 15 is the last SET value.
        statement.bindLong(15, _tmp_1);
        // The address id is bound again at position 16 for the WHERE. When it is null, address_id
        // = NULL is never true in SQL, so no row is updated.
        if (value.getAddressId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getAddressId());
        }
      }
    };
    // Rewrites all 17 product columns for the row with the matching local id.
    this.__updateAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // Eighteen placeholders: seventeen SET values and the WHERE id.
        return "UPDATE OR REPLACE `product` SET `id` = ?,`product_id` = ?,`name` = ?,`description` = ?,`badge_id` = ?,`badge` = ?,`type_name` = ?,`type_cost` = ?,`type_cost_discount` = ?,`type_description` = ?,`photo` = ?,`options` = ?,`price` = ?,`count` = ?,`section_id` = ?,`provider_id` = ?,`is_fake` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Product value) {
        statement.bindLong(1, value.getId());
        if (value.productId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.productId);
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDescription());
        }
        if (value.getBadgeId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getBadgeId());
        }
        if (value.getBadge() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getBadge());
        }
        if (value.getTypeName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getTypeName());
        }
        if (value.getTypeCost() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getTypeCost());
        }
        if (value.getTypeCostDiscount() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getTypeCostDiscount());
        }
        if (value.getTypeDescription() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getTypeDescription());
        }
        if (value.getPhoto() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getPhoto());
        }
        if (value.getOptions() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getOptions());
        }
        if (value.getPrice() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getPrice());
        }
        // count is written at position 14. setProductCount changes only this column without a full
        // rewrite.
        statement.bindLong(14, value.getCount());
        if (value.getSectionId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getSectionId());
        }
        if (value.getProviderId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getProviderId());
        }
        final int _tmp;
        _tmp = value.isFake() ? 1 : 0;
        statement.bindLong(17, _tmp);
        // The id at position 18 is the row selector for the WHERE clause.
        statement.bindLong(18, value.getId());
      }
    };
    // Rewrites a product photo's ids, url and sort by local id.
    this.__updateAdapterOfProductPhoto = new EntityDeletionOrUpdateAdapter<ProductPhoto>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders: five SET values and the WHERE id.
        return "UPDATE OR REPLACE `product_images` SET `id` = ?,`product_id` = ?,`section_id` = ?,`url` = ?,`sort` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ProductPhoto value) {
        statement.bindLong(1, value.getId());
        if (value.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getProductId());
        }
        if (value.getSectionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSectionId());
        }
        if (value.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUrl());
        }
        statement.bindLong(5, value.getSort());
        // The repeated id at position 6 selects the row.
        statement.bindLong(6, value.getId());
      }
    };
    // Rewrites a product type by local id, including the discounted cost stored in cost_discount.
    this.__updateAdapterOfProductType = new EntityDeletionOrUpdateAdapter<ProductType>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders: eight SET values and the WHERE id.
        return "UPDATE OR REPLACE `product_type` SET `id` = ?,`type_id` = ?,`name` = ?,`cost` = ?,`cost_discount` = ?,`description` = ?,`product_id` = ?,`sort` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ProductType value) {
        statement.bindLong(1, value.getId());
        if (value.getTypeId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTypeId());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getCost() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCost());
        }
        if (value.getCostWithDiscount() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCostWithDiscount());
        }
        if (value.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDescription());
        }
        if (value.getProductId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getProductId());
        }
        statement.bindLong(8, value.getSort());
        // The trailing id at position 9 selects the row.
        statement.bindLong(9, value.getId());
      }
    };
    // Rewrites an additive by local id.
    this.__updateAdapterOfAdditive = new EntityDeletionOrUpdateAdapter<Additive>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders: eight SET values and the WHERE id.
        return "UPDATE OR REPLACE `product_additive` SET `id` = ?,`additive_id` = ?,`name` = ?,`cost` = ?,`section_id` = ?,`product_id` = ?,`type_id` = ?,`sort` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Additive value) {
        statement.bindLong(1, value.getId());
        if (value.getAdditiveId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAdditiveId());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getCost() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCost());
        }
        if (value.getSectionId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getSectionId());
        }
        if (value.getProductId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getProductId());
        }
        if (value.getTypeId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getTypeId());
        }
        statement.bindLong(8, value.getSort());
        // The trailing id at position 9 selects the row.
        statement.bindLong(9, value.getId());
      }
    };
    // Rewrites a section by local id, including both flags and the stored product count.
    this.__updateAdapterOfSection = new EntityDeletionOrUpdateAdapter<Section>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders: nine SET values and the WHERE id.
        return "UPDATE OR REPLACE `shop_section` SET `id` = ?,`section_id` = ?,`provider_id` = ?,`name` = ?,`logo` = ?,`product_count` = ?,`is_fake` = ?,`is_checked` = ?,`sort` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Section value) {
        statement.bindLong(1, value.getId());
        if (value.getSectionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getSectionId());
        }
        if (value.getProviderId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getProviderId());
        }
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        if (value.getLogo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getLogo());
        }
        statement.bindLong(6, value.getProductCount());
        final int _tmp;
        _tmp = value.isFake() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isChecked() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        statement.bindLong(9, value.getSort());
        // The trailing id at position 10 selects the row.
        statement.bindLong(10, value.getId());
      }
    };
    // Empties shop_specialization. There is no WHERE, so every row goes.
    this.__preparedStmtOfDeleteSpecializationList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shop_specialization";
        return _query;
      }
    };
    // Deletes by the text specialization_id, not by the local id. Every row carrying that value is
    // removed.
    this.__preparedStmtOfDeleteSpecialization = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shop_specialization WHERE specialization_id = ?";
        return _query;
      }
    };
    // Empties shop_provider with no filter.
    this.__preparedStmtOfDeleteProviderList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shop_provider";
        return _query;
      }
    };
    // Deletes providers by their text provider_id. Only shop_provider is touched, so sections,
    // products and addresses with that provider id stay.
    this.__preparedStmtOfDeleteProvider = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shop_provider WHERE provider_id = ?";
        return _query;
      }
    };
    // Removes every cart row for one tariff id and leaves lines of other tariffs in place.
    this.__preparedStmtOfDeleteTariffCartList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shop_cart WHERE tariff_id = ?";
        return _query;
      }
    };
    // Removes a single cart line by its local numeric id.
    this.__preparedStmtOfDeleteCartItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shop_cart WHERE id = ?";
        return _query;
      }
    };
    // Empties shop_cart across all tariffs and providers.
    this.__preparedStmtOfDeleteCartList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shop_cart";
        return _query;
      }
    };
    // Removes the address rows with the given address_id, which is also the key the address update
    // adapter uses.
    this.__preparedStmtOfDeleteProviderAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shop_provider_address WHERE address_id = ?";
        return _query;
      }
    };
    // Empties shop_provider_address for all providers.
    this.__preparedStmtOfDeleteProviderAddressList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shop_provider_address";
        return _query;
      }
    };
    // Sets count on product rows matching section, provider and product ids together. All four
    // placeholders must be bound in the order count, section, provider, product, whatever order
    // the Java parameters come in.
    this.__preparedStmtOfSetProductCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE product SET count = ? WHERE section_id = ? AND provider_id = ? AND product_id = ?";
        return _query;
      }
    };
    // Deletes every product row whose product_id text matches, so the same product stored under
    // several sections is removed from all of them.
    this.__preparedStmtOfDeleteProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product WHERE product_id = ?";
        return _query;
      }
    };
    // Deletes exactly the product row with this local id.
    this.__preparedStmtOfDeleteProductById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product WHERE id = ?";
        return _query;
      }
    };
    // Empties the product table.
    this.__preparedStmtOfDeleteProductList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product";
        return _query;
      }
    };
    // Removes one image, identified by product, section and its local id together. All three must
    // match.
    this.__preparedStmtOfDeleteProductImage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product_images WHERE product_id = ? AND section_id =? AND id = ?";
        return _query;
      }
    };
    // Removes all images for one product within one section, leaving that product's images in
    // other sections.
    this.__preparedStmtOfDeleteProductImages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product_images WHERE product_id = ? AND section_id =?";
        return _query;
      }
    };
    // Removes a single product type by local id.
    this.__preparedStmtOfDeleteProductType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product_type WHERE id = ?";
        return _query;
      }
    };
    // Empties product_type.
    this.__preparedStmtOfDeleteProductTypeList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product_type";
        return _query;
      }
    };
    // Removes a single additive by local id.
    this.__preparedStmtOfDeleteProductAdditive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product_additive WHERE id = ?";
        return _query;
      }
    };
    // Empties product_additive.
    this.__preparedStmtOfDeleteProductAdditiveList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product_additive";
        return _query;
      }
    };
    // First placeholder is the 1/0 flag, second the section_id it applies to. Every section row
    // sharing that section_id is updated.
    this.__preparedStmtOfSetSectionChecked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE shop_section SET is_checked = ? WHERE section_id = ?";
        return _query;
      }
    };
    // Deletes sections by their text section_id.
    this.__preparedStmtOfDeleteSection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shop_section WHERE section_id = ?";
        return _query;
      }
    };
    // Deletes exactly the section with this local numeric id.
    this.__preparedStmtOfDeleteSectionById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shop_section WHERE id = ?";
        return _query;
      }
    };
    // Empties shop_section.
    this.__preparedStmtOfDeleteSectionList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shop_section";
        return _query;
      }
    };
  }

  /**
   * Reports that no Room type converters are needed. Every column is read and written as a string,
   * long, int or 1/0 boolean directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Removes one cart line by local id. The write pattern here is shared by every shared-statement
   * method below: check, acquire, bind, run in a transaction, then end the transaction and release
   * in finally.
   */
  @Override
  public void deleteCartItem(final long id) {
    // Room's guard that throws if this thread is inside a coroutine-suspending transaction, where
    // this blocking call must not run.
    this.__db.assertNotSuspendingTransaction();
    // Borrows the shared compiled DELETE. If another caller holds it, a separate statement is
    // built, so concurrent calls do not overwrite each other's bindings.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteCartItem.acquire();
    int _argIndex = 1;
    // Parameter indexes are 1-based, so the single placeholder is index 1.
    _stmt.bindLong(_argIndex, id);
    // The transaction lets Room treat the delete as one unit. If executeUpdateDelete throws, the
    // success mark below is skipped and the change is rolled back.
    this.__db.beginTransaction();
    try {
      // Returns the number of deleted rows, which this method discards. Deleting an id that does
      // not exist is therefore silent.
      _stmt.executeUpdateDelete();
      // Marks the transaction for commit. It is reached only when the delete did not throw.
      this.__db.setTransactionSuccessful();
    } finally {
      // Commits when marked successful and rolls back otherwise. It runs in finally so the
      // transaction is closed on every path.
      this.__db.endTransaction();
      // The statement is released after the transaction ends, also in finally, so a failing delete
      // does not keep the shared statement locked.
      this.__preparedStmtOfDeleteCartItem.release(_stmt);
    }
  }

  /**
   * Clears the whole cart, every tariff and provider included. There is nothing to bind because
   * the statement has no placeholders.
   */
  @Override
  public void deleteCartList() {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteCartList.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteCartList.release(_stmt);
    }
  }

  /**
   * Deletes the single product row with this local id. The String overload below deletes by
   * product_id instead.
   */
  @Override
  public void deleteProduct(final long id) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteProductById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteProductById.release(_stmt);
    }
  }

  /**
   * Deletes every product row with this product_id, across sections. With a null productId,
   * product_id = NULL is never true, so nothing is removed.
   */
  @Override
  public void deleteProduct(final String productId) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteProduct.acquire();
    int _argIndex = 1;
    // A null argument is bound as SQL NULL rather than passed to bindString, which would throw.
    if (productId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productId);
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteProduct.release(_stmt);
    }
  }

  /**
   * Removes one additive by its local id. A missing id deletes nothing, with no error.
   */
  @Override
  public void deleteProductAdditive(final long id) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteProductAdditive.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteProductAdditive.release(_stmt);
    }
  }

  /**
   * Clears product_additive entirely in one transaction.
   */
  @Override
  public void deleteProductAdditiveList() {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteProductAdditiveList.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteProductAdditiveList.release(_stmt);
    }
  }

  /**
   * Removes one photo only when product id, section id and local id all match. A null in either
   * string matches no row.
   */
  @Override
  public void deleteProductImage(final String productId, final String sectionId, final long id) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteProductImage.acquire();
    int _argIndex = 1;
    if (productId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productId);
    }
    // _argIndex is set to each placeholder position in turn, so the binds follow the product_id,
    // section_id, id order of the SQL.
    _argIndex = 2;
    if (sectionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sectionId);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteProductImage.release(_stmt);
    }
  }

  /**
   * Removes every photo of one product in one section. Photos of the same product in other
   * sections remain.
   */
  @Override
  public void deleteProductImages(final String productId, final String sectionId) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteProductImages.acquire();
    int _argIndex = 1;
    if (productId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productId);
    }
    _argIndex = 2;
    if (sectionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sectionId);
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteProductImages.release(_stmt);
    }
  }

  /**
   * Clears the product table in one transaction. Types, additives and photos live in their own
   * tables and are not touched here.
   */
  @Override
  public void deleteProductList() {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteProductList.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteProductList.release(_stmt);
    }
  }

  /**
   * Removes one product type by local id.
   */
  @Override
  public void deleteProductType(final long id) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteProductType.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteProductType.release(_stmt);
    }
  }

  /**
   * Clears product_type entirely.
   */
  @Override
  public void deleteProductTypeList() {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteProductTypeList.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteProductTypeList.release(_stmt);
    }
  }

  /**
   * Deletes providers whose provider_id matches. A null id removes nothing because NULL equals
   * nothing in SQL.
   */
  @Override
  public void deleteProvider(final String providerId) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteProvider.acquire();
    int _argIndex = 1;
    if (providerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, providerId);
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteProvider.release(_stmt);
    }
  }

  /**
   * Deletes the address rows with this address_id. A null id matches none.
   */
  @Override
  public void deleteProviderAddress(final String addressId) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteProviderAddress.acquire();
    int _argIndex = 1;
    if (addressId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, addressId);
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteProviderAddress.release(_stmt);
    }
  }

  /**
   * Clears all provider addresses.
   */
  @Override
  public void deleteProviderAddressList() {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteProviderAddressList.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteProviderAddressList.release(_stmt);
    }
  }

  /**
   * Clears every provider row. Related sections and products are not touched by this statement.
   */
  @Override
  public void deleteProviderList() {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteProviderList.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteProviderList.release(_stmt);
    }
  }

  /**
   * Deletes the one section with this local id.
   */
  @Override
  public void deleteSection(final long id) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteSectionById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteSectionById.release(_stmt);
    }
  }

  /**
   * Deletes sections by their text section_id. A null id matches none.
   */
  @Override
  public void deleteSection(final String sectionId) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteSection.acquire();
    int _argIndex = 1;
    if (sectionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sectionId);
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteSection.release(_stmt);
    }
  }

  /**
   * Clears shop_section entirely.
   */
  @Override
  public void deleteSectionList() {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteSectionList.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteSectionList.release(_stmt);
    }
  }

  /**
   * Deletes specializations with this specialization_id. A null id matches none.
   */
  @Override
  public void deleteSpecialization(final String specializationId) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteSpecialization.acquire();
    int _argIndex = 1;
    if (specializationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, specializationId);
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteSpecialization.release(_stmt);
    }
  }

  /**
   * Clears shop_specialization entirely.
   */
  @Override
  public void deleteSpecializationList() {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteSpecializationList.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteSpecializationList.release(_stmt);
    }
  }

  /**
   * Removes all cart lines belonging to one tariff. With a null tariff id nothing is removed, so
   * lines whose tariff_id is NULL can only be cleared by deleteCartList.
   */
  @Override
  public void deleteTariffCartList(final String tariffId) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteTariffCartList.acquire();
    int _argIndex = 1;
    if (tariffId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tariffId);
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteTariffCartList.release(_stmt);
    }
  }

  /**
   * Returns the cart line whose product_id is the fixed text cutlery, or null if there is none.
   * The read pattern here is shared by every query below: borrow a pooled query, open a cursor,
   * resolve column indexes, copy rows into new objects, then close and release in finally.
   */
  @Override
  public CartItem findCutlery() {
    // The filter value is written into the SQL as a literal, so the query has zero bind
    // parameters.
    final String _sql = "SELECT * FROM shop_cart WHERE product_id = 'cutlery'";
    // Takes a RoomSQLiteQuery from Room's pool sized for 0 arguments. It must be released
    // afterwards so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal, so rows are
    // read straight from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // if a column is missing, for example after a schema change that renamed it.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
      final int _cursorIndexOfAdditiveIds = CursorUtil.getColumnIndexOrThrow(_cursor, "additive_ids");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      // The shop_provider column feeds the providerId property, mirroring how the cart adapters
      // write it.
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_provider");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final CartItem _result;
      // Only the first row is used. There is no ORDER BY, so if several cutlery lines exist, which
      // one comes back depends on SQLite's scan order.
      if (_cursor.moveToFirst()) {
        _result = new CartItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        // Each nullable text column is checked with isNull first, so a stored NULL stays null on
        // the object instead of being read as a string.
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _result.productId = null;
        } else {
          _result.productId = _cursor.getString(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _result.sectionId = null;
        } else {
          _result.sectionId = _cursor.getString(_cursorIndexOfSectionId);
        }
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _result.typeId = null;
        } else {
          _result.typeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _result.setProductName(null);
        } else {
          _result.setProductName(_cursor.getString(_cursorIndexOfProductName));
        }
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _result.setTypeName(null);
        } else {
          _result.setTypeName(_cursor.getString(_cursorIndexOfTypeName));
        }
        if (_cursor.isNull(_cursorIndexOfAdditiveIds)) {
          _result.setAdditiveIds(null);
        } else {
          _result.setAdditiveIds(_cursor.getString(_cursorIndexOfAdditiveIds));
        }
        final int _tmpQuantity;
        // quantity and sort are read as plain ints without a NULL check, since the writers always
        // bind them as numbers.
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _result.setPrice(null);
        } else {
          _result.setPrice(_cursor.getString(_cursorIndexOfPrice));
        }
        if (_cursor.isNull(_cursorIndexOfProviderId)) {
          _result.setProviderId(null);
        } else {
          _result.setProviderId(_cursor.getString(_cursorIndexOfProviderId));
        }
        if (_cursor.isNull(_cursorIndexOfTariffId)) {
          _result.setTariffId(null);
        } else {
          _result.setTariffId(_cursor.getString(_cursorIndexOfTariffId));
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
      } else {
        // With an empty result the method returns null rather than an empty CartItem, so callers
        // must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object returns to the pool, and both happen in
      // finally so a mapping exception does not leak either.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every cart line for one tariff id. It runs the same SQL and mapping as
   * getCartList(String). A null tariff id yields an empty list because tariff_id = NULL matches
   * nothing.
   */
  @Override
  public List<CartItem> getCartByTariff(final String tariffId) {
    final String _sql = "SELECT * FROM shop_cart WHERE tariff_id = ?";
    // Pool entry sized for one argument, the tariff id at position 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tariffId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tariffId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
      final int _cursorIndexOfAdditiveIds = CursorUtil.getColumnIndexOrThrow(_cursor, "additive_ids");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_provider");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      // The list is sized from the cursor's row count, so it grows no further while rows are
      // added. An empty result gives an empty list, never null.
      final List<CartItem> _result = new ArrayList<CartItem>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row once in the order
      // SQLite returns them.
      while(_cursor.moveToNext()) {
        final CartItem _item;
        _item = new CartItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _item.productId = null;
        } else {
          _item.productId = _cursor.getString(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _item.sectionId = null;
        } else {
          _item.sectionId = _cursor.getString(_cursorIndexOfSectionId);
        }
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _item.typeId = null;
        } else {
          _item.typeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _item.setProductName(null);
        } else {
          _item.setProductName(_cursor.getString(_cursorIndexOfProductName));
        }
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _item.setTypeName(null);
        } else {
          _item.setTypeName(_cursor.getString(_cursorIndexOfTypeName));
        }
        if (_cursor.isNull(_cursorIndexOfAdditiveIds)) {
          _item.setAdditiveIds(null);
        } else {
          _item.setAdditiveIds(_cursor.getString(_cursorIndexOfAdditiveIds));
        }
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _item.setPrice(null);
        } else {
          _item.setPrice(_cursor.getString(_cursorIndexOfPrice));
        }
        if (_cursor.isNull(_cursorIndexOfProviderId)) {
          _item.setProviderId(null);
        } else {
          _item.setProviderId(_cursor.getString(_cursorIndexOfProviderId));
        }
        if (_cursor.isNull(_cursorIndexOfTariffId)) {
          _item.setTariffId(null);
        } else {
          _item.setTariffId(_cursor.getString(_cursorIndexOfTariffId));
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        // Each mapped CartItem is a new object added in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first cart line whose shop_provider column equals providerId, or null if none.
   * With several lines for that provider, only one is returned and the choice depends on scan
   * order.
   */
  @Override
  public CartItem getCartItem(final String providerId) {
    // The lookup column is shop_provider, the column that holds CartItem's provider id.
    final String _sql = "SELECT * FROM shop_cart WHERE shop_provider = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (providerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, providerId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
      final int _cursorIndexOfAdditiveIds = CursorUtil.getColumnIndexOrThrow(_cursor, "additive_ids");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_provider");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final CartItem _result;
      // Only the first matching row is mapped, and the rest of the cursor is ignored.
      if (_cursor.moveToFirst()) {
        _result = new CartItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _result.productId = null;
        } else {
          _result.productId = _cursor.getString(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _result.sectionId = null;
        } else {
          _result.sectionId = _cursor.getString(_cursorIndexOfSectionId);
        }
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _result.typeId = null;
        } else {
          _result.typeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _result.setProductName(null);
        } else {
          _result.setProductName(_cursor.getString(_cursorIndexOfProductName));
        }
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _result.setTypeName(null);
        } else {
          _result.setTypeName(_cursor.getString(_cursorIndexOfTypeName));
        }
        if (_cursor.isNull(_cursorIndexOfAdditiveIds)) {
          _result.setAdditiveIds(null);
        } else {
          _result.setAdditiveIds(_cursor.getString(_cursorIndexOfAdditiveIds));
        }
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _result.setPrice(null);
        } else {
          _result.setPrice(_cursor.getString(_cursorIndexOfPrice));
        }
        if (_cursor.isNull(_cursorIndexOfProviderId)) {
          _result.setProviderId(null);
        } else {
          _result.setProviderId(_cursor.getString(_cursorIndexOfProviderId));
        }
        if (_cursor.isNull(_cursorIndexOfTariffId)) {
          _result.setTariffId(null);
        } else {
          _result.setTariffId(_cursor.getString(_cursorIndexOfTariffId));
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
      } else {
        // No row means null, which is how callers can tell the provider has nothing in the cart.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first cart line for this product under this tariff, or null. If that product is in
   * the cart with several types, the three-argument overload narrows the match by type_id.
   */
  @Override
  public CartItem getCartItem(final String productId, final String tariffId) {
    final String _sql = "SELECT * FROM shop_cart WHERE product_id = ? AND tariff_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments are bound in SQL order: product_id at 1, tariff_id at 2. Either being null makes
    // the whole condition false.
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    _argIndex = 2;
    if (tariffId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tariffId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
      final int _cursorIndexOfAdditiveIds = CursorUtil.getColumnIndexOrThrow(_cursor, "additive_ids");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_provider");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final CartItem _result;
      // Only the first row is mapped even if several lines share product and tariff.
      if (_cursor.moveToFirst()) {
        _result = new CartItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _result.productId = null;
        } else {
          _result.productId = _cursor.getString(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _result.sectionId = null;
        } else {
          _result.sectionId = _cursor.getString(_cursorIndexOfSectionId);
        }
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _result.typeId = null;
        } else {
          _result.typeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _result.setProductName(null);
        } else {
          _result.setProductName(_cursor.getString(_cursorIndexOfProductName));
        }
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _result.setTypeName(null);
        } else {
          _result.setTypeName(_cursor.getString(_cursorIndexOfTypeName));
        }
        if (_cursor.isNull(_cursorIndexOfAdditiveIds)) {
          _result.setAdditiveIds(null);
        } else {
          _result.setAdditiveIds(_cursor.getString(_cursorIndexOfAdditiveIds));
        }
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _result.setPrice(null);
        } else {
          _result.setPrice(_cursor.getString(_cursorIndexOfPrice));
        }
        if (_cursor.isNull(_cursorIndexOfProviderId)) {
          _result.setProviderId(null);
        } else {
          _result.setProviderId(_cursor.getString(_cursorIndexOfProviderId));
        }
        if (_cursor.isNull(_cursorIndexOfTariffId)) {
          _result.setTariffId(null);
        } else {
          _result.setTariffId(_cursor.getString(_cursorIndexOfTariffId));
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first cart line matching product, tariff and type together, or null. A null typeId
   * matches no row, including lines stored with a NULL type.
   */
  @Override
  public CartItem getCartItem(final String productId, final String tariffId, final String typeId) {
    final String _sql = "SELECT * FROM shop_cart WHERE product_id = ? AND tariff_id = ? AND type_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    _argIndex = 2;
    if (tariffId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tariffId);
    }
    // The third placeholder is type_id, bound last to match the SQL.
    _argIndex = 3;
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
      final int _cursorIndexOfAdditiveIds = CursorUtil.getColumnIndexOrThrow(_cursor, "additive_ids");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_provider");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final CartItem _result;
      // Single-row result: the first match is mapped and any further rows are ignored.
      if (_cursor.moveToFirst()) {
        _result = new CartItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _result.productId = null;
        } else {
          _result.productId = _cursor.getString(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _result.sectionId = null;
        } else {
          _result.sectionId = _cursor.getString(_cursorIndexOfSectionId);
        }
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _result.typeId = null;
        } else {
          _result.typeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _result.setProductName(null);
        } else {
          _result.setProductName(_cursor.getString(_cursorIndexOfProductName));
        }
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _result.setTypeName(null);
        } else {
          _result.setTypeName(_cursor.getString(_cursorIndexOfTypeName));
        }
        if (_cursor.isNull(_cursorIndexOfAdditiveIds)) {
          _result.setAdditiveIds(null);
        } else {
          _result.setAdditiveIds(_cursor.getString(_cursorIndexOfAdditiveIds));
        }
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _result.setPrice(null);
        } else {
          _result.setPrice(_cursor.getString(_cursorIndexOfPrice));
        }
        if (_cursor.isNull(_cursorIndexOfProviderId)) {
          _result.setProviderId(null);
        } else {
          _result.setProviderId(_cursor.getString(_cursorIndexOfProviderId));
        }
        if (_cursor.isNull(_cursorIndexOfTariffId)) {
          _result.setTariffId(null);
        } else {
          _result.setTariffId(_cursor.getString(_cursorIndexOfTariffId));
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every cart line in the table, across tariffs and providers, in SQLite's scan order.
   * The list is empty rather than null when the cart is empty.
   */
  @Override
  public List<CartItem> getCartList() {
    final String _sql = "SELECT * FROM shop_cart";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
      final int _cursorIndexOfAdditiveIds = CursorUtil.getColumnIndexOrThrow(_cursor, "additive_ids");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_provider");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      // The capacity comes from the row count, as in the other list readers.
      final List<CartItem> _result = new ArrayList<CartItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CartItem _item;
        _item = new CartItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _item.productId = null;
        } else {
          _item.productId = _cursor.getString(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _item.sectionId = null;
        } else {
          _item.sectionId = _cursor.getString(_cursorIndexOfSectionId);
        }
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _item.typeId = null;
        } else {
          _item.typeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _item.setProductName(null);
        } else {
          _item.setProductName(_cursor.getString(_cursorIndexOfProductName));
        }
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _item.setTypeName(null);
        } else {
          _item.setTypeName(_cursor.getString(_cursorIndexOfTypeName));
        }
        if (_cursor.isNull(_cursorIndexOfAdditiveIds)) {
          _item.setAdditiveIds(null);
        } else {
          _item.setAdditiveIds(_cursor.getString(_cursorIndexOfAdditiveIds));
        }
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _item.setPrice(null);
        } else {
          _item.setPrice(_cursor.getString(_cursorIndexOfPrice));
        }
        if (_cursor.isNull(_cursorIndexOfProviderId)) {
          _item.setProviderId(null);
        } else {
          _item.setProviderId(_cursor.getString(_cursorIndexOfProviderId));
        }
        if (_cursor.isNull(_cursorIndexOfTariffId)) {
          _item.setTariffId(null);
        } else {
          _item.setTariffId(_cursor.getString(_cursorIndexOfTariffId));
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every cart line for one tariff id, in scan order. It is the same query as
   * getCartByTariff.
   */
  @Override
  public List<CartItem> getCartList(final String tariffId) {
    final String _sql = "SELECT * FROM shop_cart WHERE tariff_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tariffId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tariffId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
      final int _cursorIndexOfAdditiveIds = CursorUtil.getColumnIndexOrThrow(_cursor, "additive_ids");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_provider");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      // The list is empty when no line has this tariff, or when tariffId is null.
      final List<CartItem> _result = new ArrayList<CartItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CartItem _item;
        _item = new CartItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _item.productId = null;
        } else {
          _item.productId = _cursor.getString(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _item.sectionId = null;
        } else {
          _item.sectionId = _cursor.getString(_cursorIndexOfSectionId);
        }
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _item.typeId = null;
        } else {
          _item.typeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _item.setProductName(null);
        } else {
          _item.setProductName(_cursor.getString(_cursorIndexOfProductName));
        }
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _item.setTypeName(null);
        } else {
          _item.setTypeName(_cursor.getString(_cursorIndexOfTypeName));
        }
        if (_cursor.isNull(_cursorIndexOfAdditiveIds)) {
          _item.setAdditiveIds(null);
        } else {
          _item.setAdditiveIds(_cursor.getString(_cursorIndexOfAdditiveIds));
        }
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _item.setPrice(null);
        } else {
          _item.setPrice(_cursor.getString(_cursorIndexOfPrice));
        }
        if (_cursor.isNull(_cursorIndexOfProviderId)) {
          _item.setProviderId(null);
        } else {
          _item.setProviderId(_cursor.getString(_cursorIndexOfProviderId));
        }
        if (_cursor.isNull(_cursorIndexOfTariffId)) {
          _item.setTariffId(null);
        } else {
          _item.setTariffId(_cursor.getString(_cursorIndexOfTariffId));
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * List form of the two-argument getCartItem. It returns every cart line for this product under
   * this tariff, one per stored row.
   */
  @Override
  public List<CartItem> getCartList(final String productId, final String tariffId) {
    final String _sql = "SELECT * FROM shop_cart WHERE product_id = ? AND tariff_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    _argIndex = 2;
    if (tariffId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tariffId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
      final int _cursorIndexOfAdditiveIds = CursorUtil.getColumnIndexOrThrow(_cursor, "additive_ids");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_provider");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      // One CartItem per matching row. Several entries mean the product appears under more than
      // one line, for example with different types or additives.
      final List<CartItem> _result = new ArrayList<CartItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CartItem _item;
        _item = new CartItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _item.productId = null;
        } else {
          _item.productId = _cursor.getString(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _item.sectionId = null;
        } else {
          _item.sectionId = _cursor.getString(_cursorIndexOfSectionId);
        }
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _item.typeId = null;
        } else {
          _item.typeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _item.setProductName(null);
        } else {
          _item.setProductName(_cursor.getString(_cursorIndexOfProductName));
        }
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _item.setTypeName(null);
        } else {
          _item.setTypeName(_cursor.getString(_cursorIndexOfTypeName));
        }
        if (_cursor.isNull(_cursorIndexOfAdditiveIds)) {
          _item.setAdditiveIds(null);
        } else {
          _item.setAdditiveIds(_cursor.getString(_cursorIndexOfAdditiveIds));
        }
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _item.setPrice(null);
        } else {
          _item.setPrice(_cursor.getString(_cursorIndexOfPrice));
        }
        if (_cursor.isNull(_cursorIndexOfProviderId)) {
          _item.setProviderId(null);
        } else {
          _item.setProviderId(_cursor.getString(_cursorIndexOfProviderId));
        }
        if (_cursor.isNull(_cursorIndexOfTariffId)) {
          _item.setTariffId(null);
        } else {
          _item.setTariffId(_cursor.getString(_cursorIndexOfTariffId));
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first product row with this product_id in this section, or null. The same
   * product_id in other sections is not considered.
   */
  @Override
  public Product getProduct(final String productId, final String sectionId) {
    // Two placeholders, product_id then section_id, bound in that order below.
    final String _sql = "SELECT * FROM product WHERE product_id = ? AND section_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    _argIndex = 2;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Seventeen column indexes are resolved up front, one per Product column written by the
      // product adapters.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBadgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_id");
      final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
      final int _cursorIndexOfTypeCost = CursorUtil.getColumnIndexOrThrow(_cursor, "type_cost");
      final int _cursorIndexOfTypeCostDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "type_cost_discount");
      final int _cursorIndexOfTypeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "type_description");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
      final int _cursorIndexOfIsFake = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fake");
      final Product _result;
      if (_cursor.moveToFirst()) {
        _result = new Product();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        // productId is assigned as a field, as elsewhere for Product, while the other columns go
        // through setters.
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _result.productId = null;
        } else {
          _result.productId = _cursor.getString(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _result.setDescription(null);
        } else {
          _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfBadgeId)) {
          _result.setBadgeId(null);
        } else {
          _result.setBadgeId(_cursor.getString(_cursorIndexOfBadgeId));
        }
        if (_cursor.isNull(_cursorIndexOfBadge)) {
          _result.setBadge(null);
        } else {
          _result.setBadge(_cursor.getString(_cursorIndexOfBadge));
        }
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _result.setTypeName(null);
        } else {
          _result.setTypeName(_cursor.getString(_cursorIndexOfTypeName));
        }
        if (_cursor.isNull(_cursorIndexOfTypeCost)) {
          _result.setTypeCost(null);
        } else {
          _result.setTypeCost(_cursor.getString(_cursorIndexOfTypeCost));
        }
        if (_cursor.isNull(_cursorIndexOfTypeCostDiscount)) {
          _result.setTypeCostDiscount(null);
        } else {
          _result.setTypeCostDiscount(_cursor.getString(_cursorIndexOfTypeCostDiscount));
        }
        if (_cursor.isNull(_cursorIndexOfTypeDescription)) {
          _result.setTypeDescription(null);
        } else {
          _result.setTypeDescription(_cursor.getString(_cursorIndexOfTypeDescription));
        }
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _result.setPhoto(null);
        } else {
          _result.setPhoto(_cursor.getString(_cursorIndexOfPhoto));
        }
        if (_cursor.isNull(_cursorIndexOfOptions)) {
          _result.setOptions(null);
        } else {
          _result.setOptions(_cursor.getString(_cursorIndexOfOptions));
        }
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _result.setPrice(null);
        } else {
          _result.setPrice(_cursor.getString(_cursorIndexOfPrice));
        }
        final int _tmpCount;
        // count is read as an int with no NULL check because the writers always bind a number.
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _result.setCount(_tmpCount);
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _result.setSectionId(null);
        } else {
          _result.setSectionId(_cursor.getString(_cursorIndexOfSectionId));
        }
        if (_cursor.isNull(_cursorIndexOfProviderId)) {
          _result.setProviderId(null);
        } else {
          _result.setProviderId(_cursor.getString(_cursorIndexOfProviderId));
        }
        // is_fake comes back as an integer, and any nonzero value means true. For example, a
        // stored 1 gives true and 0 gives false.
        final boolean _tmpIsFake;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFake);
        _tmpIsFake = _tmp != 0;
        _result.setFake(_tmpIsFake);
      } else {
        // No matching row returns null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first additive matching product, section and additive id, or null. type_id is not
   * part of the filter, so an additive stored under several types comes back as whichever row
   * SQLite finds first.
   */
  @Override
  public Additive getProductAdditive(final String productId, final String sectionId,
      final String additiveId) {
    // Three placeholders bound in the order product_id, section_id, additive_id.
    final String _sql = "SELECT * FROM product_additive WHERE product_id = ? AND section_id = ? AND additive_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    _argIndex = 2;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    _argIndex = 3;
    if (additiveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, additiveId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAdditiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "additive_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final Additive _result;
      // Only the first row is mapped.
      if (_cursor.moveToFirst()) {
        _result = new Additive();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfAdditiveId)) {
          _result.setAdditiveId(null);
        } else {
          _result.setAdditiveId(_cursor.getString(_cursorIndexOfAdditiveId));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfCost)) {
          _result.setCost(null);
        } else {
          _result.setCost(_cursor.getString(_cursorIndexOfCost));
        }
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _result.setSectionId(null);
        } else {
          _result.setSectionId(_cursor.getString(_cursorIndexOfSectionId));
        }
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _result.setProductId(null);
        } else {
          _result.setProductId(_cursor.getString(_cursorIndexOfProductId));
        }
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _result.setTypeId(null);
        } else {
          _result.setTypeId(_cursor.getString(_cursorIndexOfTypeId));
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like the three-argument form, but also requires type_id to match, which picks the additive for
   * one specific product type. Any null argument yields null.
   */
  @Override
  public Additive getProductAdditive(final String productId, final String sectionId,
      final String additiveId, final String typeId) {
    final String _sql = "SELECT * FROM product_additive WHERE product_id = ? AND section_id = ? AND additive_id = ? AND type_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    _argIndex = 2;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    _argIndex = 3;
    if (additiveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, additiveId);
    }
    // type_id is the fourth and last placeholder.
    _argIndex = 4;
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAdditiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "additive_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final Additive _result;
      // First row only. The result is null when nothing matches all four ids.
      if (_cursor.moveToFirst()) {
        _result = new Additive();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfAdditiveId)) {
          _result.setAdditiveId(null);
        } else {
          _result.setAdditiveId(_cursor.getString(_cursorIndexOfAdditiveId));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfCost)) {
          _result.setCost(null);
        } else {
          _result.setCost(_cursor.getString(_cursorIndexOfCost));
        }
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _result.setSectionId(null);
        } else {
          _result.setSectionId(_cursor.getString(_cursorIndexOfSectionId));
        }
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _result.setProductId(null);
        } else {
          _result.setProductId(_cursor.getString(_cursorIndexOfProductId));
        }
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _result.setTypeId(null);
        } else {
          _result.setTypeId(_cursor.getString(_cursorIndexOfTypeId));
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every additive of a product across all its sections and types, in scan order, possibly
   * empty.
   */
  @Override
  public List<Additive> getProductAdditives(final String productId) {
    final String _sql = "SELECT * FROM product_additive WHERE product_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAdditiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "additive_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      // One Additive object is created per row. Duplicate rows produce duplicate entries rather
      // than being merged.
      final List<Additive> _result = new ArrayList<Additive>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Additive _item;
        _item = new Additive();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfAdditiveId)) {
          _item.setAdditiveId(null);
        } else {
          _item.setAdditiveId(_cursor.getString(_cursorIndexOfAdditiveId));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfCost)) {
          _item.setCost(null);
        } else {
          _item.setCost(_cursor.getString(_cursorIndexOfCost));
        }
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _item.setSectionId(null);
        } else {
          _item.setSectionId(_cursor.getString(_cursorIndexOfSectionId));
        }
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _item.setProductId(null);
        } else {
          _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
        }
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _item.setTypeId(null);
        } else {
          _item.setTypeId(_cursor.getString(_cursorIndexOfTypeId));
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists a product's additives within one section, across all types.
   */
  @Override
  public List<Additive> getProductAdditives(final String productId, final String sectionId) {
    final String _sql = "SELECT * FROM product_additive WHERE product_id = ? AND section_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    _argIndex = 2;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAdditiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "additive_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      // The result list is empty when either id is null or nothing matches.
      final List<Additive> _result = new ArrayList<Additive>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Additive _item;
        _item = new Additive();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfAdditiveId)) {
          _item.setAdditiveId(null);
        } else {
          _item.setAdditiveId(_cursor.getString(_cursorIndexOfAdditiveId));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfCost)) {
          _item.setCost(null);
        } else {
          _item.setCost(_cursor.getString(_cursorIndexOfCost));
        }
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _item.setSectionId(null);
        } else {
          _item.setSectionId(_cursor.getString(_cursorIndexOfSectionId));
        }
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _item.setProductId(null);
        } else {
          _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
        }
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _item.setTypeId(null);
        } else {
          _item.setTypeId(_cursor.getString(_cursorIndexOfTypeId));
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists a product's additives for one section and one type.
   */
  @Override
  public List<Additive> getProductAdditives(final String productId, final String sectionId,
      final String typeId) {
    final String _sql = "SELECT * FROM product_additive WHERE product_id = ? AND section_id = ? AND type_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    _argIndex = 2;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    // The third placeholder is type_id.
    _argIndex = 3;
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAdditiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "additive_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<Additive> _result = new ArrayList<Additive>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Additive _item;
        _item = new Additive();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfAdditiveId)) {
          _item.setAdditiveId(null);
        } else {
          _item.setAdditiveId(_cursor.getString(_cursorIndexOfAdditiveId));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfCost)) {
          _item.setCost(null);
        } else {
          _item.setCost(_cursor.getString(_cursorIndexOfCost));
        }
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _item.setSectionId(null);
        } else {
          _item.setSectionId(_cursor.getString(_cursorIndexOfSectionId));
        }
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _item.setProductId(null);
        } else {
          _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
        }
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _item.setTypeId(null);
        } else {
          _item.setTypeId(_cursor.getString(_cursorIndexOfTypeId));
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a list, possibly empty, with one Product per row of the two-parameter product query,
   * mapped column by column the same way as getProduct.
   */
  @Override
  public List<Product> getProductList(final String providerId, final String sectionId) {
    final String _sql = "SELECT * FROM product WHERE provider_id = ? AND section_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    _argIndex = 2;
    if (providerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, providerId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBadgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_id");
      final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
      final int _cursorIndexOfTypeCost = CursorUtil.getColumnIndexOrThrow(_cursor, "type_cost");
      final int _cursorIndexOfTypeCostDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "type_cost_discount");
      final int _cursorIndexOfTypeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "type_description");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
      final int _cursorIndexOfIsFake = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fake");
      // The list is presized from the cursor's row count. Rows are appended in scan order.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _item.productId = null;
        } else {
          _item.productId = _cursor.getString(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.setDescription(null);
        } else {
          _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfBadgeId)) {
          _item.setBadgeId(null);
        } else {
          _item.setBadgeId(_cursor.getString(_cursorIndexOfBadgeId));
        }
        if (_cursor.isNull(_cursorIndexOfBadge)) {
          _item.setBadge(null);
        } else {
          _item.setBadge(_cursor.getString(_cursorIndexOfBadge));
        }
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _item.setTypeName(null);
        } else {
          _item.setTypeName(_cursor.getString(_cursorIndexOfTypeName));
        }
        if (_cursor.isNull(_cursorIndexOfTypeCost)) {
          _item.setTypeCost(null);
        } else {
          _item.setTypeCost(_cursor.getString(_cursorIndexOfTypeCost));
        }
        if (_cursor.isNull(_cursorIndexOfTypeCostDiscount)) {
          _item.setTypeCostDiscount(null);
        } else {
          _item.setTypeCostDiscount(_cursor.getString(_cursorIndexOfTypeCostDiscount));
        }
        if (_cursor.isNull(_cursorIndexOfTypeDescription)) {
          _item.setTypeDescription(null);
        } else {
          _item.setTypeDescription(_cursor.getString(_cursorIndexOfTypeDescription));
        }
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _item.setPhoto(null);
        } else {
          _item.setPhoto(_cursor.getString(_cursorIndexOfPhoto));
        }
        if (_cursor.isNull(_cursorIndexOfOptions)) {
          _item.setOptions(null);
        } else {
          _item.setOptions(_cursor.getString(_cursorIndexOfOptions));
        }
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _item.setPrice(null);
        } else {
          _item.setPrice(_cursor.getString(_cursorIndexOfPrice));
        }
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _item.setSectionId(null);
        } else {
          _item.setSectionId(_cursor.getString(_cursorIndexOfSectionId));
        }
        if (_cursor.isNull(_cursorIndexOfProviderId)) {
          _item.setProviderId(null);
        } else {
          _item.setProviderId(_cursor.getString(_cursorIndexOfProviderId));
        }
        // is_fake is decoded with != 0, as in getProduct.
        final boolean _tmpIsFake;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFake);
        _tmpIsFake = _tmp != 0;
        _item.setFake(_tmpIsFake);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the photos stored for one product in one section, in SQLite's scan order. The sort
   * column is loaded but not used to order the rows.
   */
  @Override
  public List<ProductPhoto> getProductPhotos(final String productId, final String sectionId) {
    final String _sql = "SELECT * FROM product_images WHERE product_id = ? AND section_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    _argIndex = 2;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      // The list is empty, not null, when no photos exist.
      final List<ProductPhoto> _result = new ArrayList<ProductPhoto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductPhoto _item;
        _item = new ProductPhoto();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _item.setProductId(null);
        } else {
          _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
        }
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _item.setSectionId(null);
        } else {
          _item.setSectionId(_cursor.getString(_cursorIndexOfSectionId));
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.setUrl(null);
        } else {
          _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        }
        // sort is copied onto each photo so callers can order them.
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first product type with this type_id, or null. No product filter is applied, so if
   * several products share the type id, one of them is returned by scan order.
   */
  @Override
  public ProductType getProductType(final String typeId) {
    final String _sql = "SELECT * FROM product_type WHERE type_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      // The cost_discount column is read back into the costWithDiscount property, the reverse of
      // the adapters' mapping.
      final int _cursorIndexOfCostDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "cost_discount");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final ProductType _result;
      // Only the first matching row is used.
      if (_cursor.moveToFirst()) {
        _result = new ProductType();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _result.setTypeId(null);
        } else {
          _result.setTypeId(_cursor.getString(_cursorIndexOfTypeId));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfCost)) {
          _result.setCost(null);
        } else {
          _result.setCost(_cursor.getString(_cursorIndexOfCost));
        }
        if (_cursor.isNull(_cursorIndexOfCostDiscount)) {
          _result.setCostWithDiscount(null);
        } else {
          _result.setCostWithDiscount(_cursor.getString(_cursorIndexOfCostDiscount));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _result.setDescription(null);
        } else {
          _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _result.setProductId(null);
        } else {
          _result.setProductId(_cursor.getString(_cursorIndexOfProductId));
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first type with this type_id belonging to this product, or null.
   */
  @Override
  public ProductType getProductType(final String productId, final String typeId) {
    final String _sql = "SELECT * FROM product_type WHERE type_id = ? AND product_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // typeId is bound first even though productId is the first Java parameter, because the SQL
    // lists type_id before product_id.
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    _argIndex = 2;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfCostDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "cost_discount");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final ProductType _result;
      // Single-row result. Null is returned when the pair does not match.
      if (_cursor.moveToFirst()) {
        _result = new ProductType();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _result.setTypeId(null);
        } else {
          _result.setTypeId(_cursor.getString(_cursorIndexOfTypeId));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfCost)) {
          _result.setCost(null);
        } else {
          _result.setCost(_cursor.getString(_cursorIndexOfCost));
        }
        if (_cursor.isNull(_cursorIndexOfCostDiscount)) {
          _result.setCostWithDiscount(null);
        } else {
          _result.setCostWithDiscount(_cursor.getString(_cursorIndexOfCostDiscount));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _result.setDescription(null);
        } else {
          _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _result.setProductId(null);
        } else {
          _result.setProductId(_cursor.getString(_cursorIndexOfProductId));
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first provider with this provider_id, or null.
   */
  @Override
  public Provider getProvider(final String providerId) {
    final String _sql = "SELECT * FROM shop_provider WHERE provider_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (providerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, providerId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAverageCookingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "average_cooking_time");
      final int _cursorIndexOfAverageDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "average_delivery_time");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_type");
      final int _cursorIndexOfCutleryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cutlery_cost");
      // The add_cutlery column maps back to the cutlery property, matching how the provider
      // adapters write it.
      final int _cursorIndexOfCutlery = CursorUtil.getColumnIndexOrThrow(_cursor, "add_cutlery");
      final int _cursorIndexOfAllowPreOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_preorder");
      final int _cursorIndexOfMinOrderSum = CursorUtil.getColumnIndexOrThrow(_cursor, "min_order_sum");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final Provider _result;
      if (_cursor.moveToFirst()) {
        _result = new Provider();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfProviderId)) {
          _result.setProviderId(null);
        } else {
          _result.setProviderId(_cursor.getString(_cursorIndexOfProviderId));
        }
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _result.setLogo(null);
        } else {
          _result.setLogo(_cursor.getString(_cursorIndexOfLogo));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _result.setDescription(null);
        } else {
          _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfAverageCookingTime)) {
          _result.setAverageCookingTime(null);
        } else {
          _result.setAverageCookingTime(_cursor.getString(_cursorIndexOfAverageCookingTime));
        }
        if (_cursor.isNull(_cursorIndexOfAverageDeliveryTime)) {
          _result.setAverageDeliveryTime(null);
        } else {
          _result.setAverageDeliveryTime(_cursor.getString(_cursorIndexOfAverageDeliveryTime));
        }
        if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
          _result.setDeliveryType(null);
        } else {
          _result.setDeliveryType(_cursor.getString(_cursorIndexOfDeliveryType));
        }
        if (_cursor.isNull(_cursorIndexOfCutleryCost)) {
          _result.setCutleryCost(null);
        } else {
          _result.setCutleryCost(_cursor.getString(_cursorIndexOfCutleryCost));
        }
        if (_cursor.isNull(_cursorIndexOfCutlery)) {
          _result.setCutlery(null);
        } else {
          _result.setCutlery(_cursor.getString(_cursorIndexOfCutlery));
        }
        // allow_preorder is decoded with != 0 into a boolean.
        final boolean _tmpAllowPreOrder;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAllowPreOrder);
        _tmpAllowPreOrder = _tmp != 0;
        _result.setAllowPreOrder(_tmpAllowPreOrder);
        if (_cursor.isNull(_cursorIndexOfMinOrderSum)) {
          _result.setMinOrderSum(null);
        } else {
          _result.setMinOrderSum(_cursor.getString(_cursorIndexOfMinOrderSum));
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
      } else {
        // Null when no provider has the id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first address with this address_id, or null. This table has no id column, so there
   * is no id to read into the object.
   */
  @Override
  public ProviderAddress getProviderAddress(final String addressId) {
    final String _sql = "SELECT * FROM shop_provider_address WHERE address_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (addressId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, addressId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
      final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_id");
      // Two 1/0 flags, is_working_now and is_checked, are resolved here and decoded with != 0
      // below.
      final int _cursorIndexOfIsWorkingNow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_working_now");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "house");
      final int _cursorIndexOfHousing = CursorUtil.getColumnIndexOrThrow(_cursor, "housing");
      final int _cursorIndexOfPorch = CursorUtil.getColumnIndexOrThrow(_cursor, "porch");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
      final ProviderAddress _result;
      // Only the first row is mapped. If the same address_id is stored for two providers, the
      // two-argument overload picks the right one.
      if (_cursor.moveToFirst()) {
        _result = new ProviderAddress();
        if (_cursor.isNull(_cursorIndexOfProviderId)) {
          _result.setProviderId(null);
        } else {
          _result.setProviderId(_cursor.getString(_cursorIndexOfProviderId));
        }
        if (_cursor.isNull(_cursorIndexOfAddressId)) {
          _result.setAddressId(null);
        } else {
          _result.setAddressId(_cursor.getString(_cursorIndexOfAddressId));
        }
        // is_working_now is converted from its stored 1/0 form to a boolean.
        final boolean _tmpIsWorkingNow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsWorkingNow);
        _tmpIsWorkingNow = _tmp != 0;
        _result.setWorkingNow(_tmpIsWorkingNow);
        if (_cursor.isNull(_cursorIndexOfPeriod)) {
          _result.setPeriod(null);
        } else {
          _result.setPeriod(_cursor.getString(_cursorIndexOfPeriod));
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _result.setLabel(null);
        } else {
          _result.setLabel(_cursor.getString(_cursorIndexOfLabel));
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _result.setCity(null);
        } else {
          _result.setCity(_cursor.getString(_cursorIndexOfCity));
        }
        if (_cursor.isNull(_cursorIndexOfStreet)) {
          _result.setStreet(null);
        } else {
          _result.setStreet(_cursor.getString(_cursorIndexOfStreet));
        }
        if (_cursor.isNull(_cursorIndexOfHouse)) {
          _result.setHouse(null);
        } else {
          _result.setHouse(_cursor.getString(_cursorIndexOfHouse));
        }
        if (_cursor.isNull(_cursorIndexOfHousing)) {
          _result.setHousing(null);
        } else {
          _result.setHousing(_cursor.getString(_cursorIndexOfHousing));
        }
        if (_cursor.isNull(_cursorIndexOfPorch)) {
          _result.setPorch(null);
        } else {
          _result.setPorch(_cursor.getString(_cursorIndexOfPorch));
        }
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _result.setLat(null);
        } else {
          _result.setLat(_cursor.getString(_cursorIndexOfLat));
        }
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _result.setLon(null);
        } else {
          _result.setLon(_cursor.getString(_cursorIndexOfLon));
        }
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _result.setComment(null);
        } else {
          _result.setComment(_cursor.getString(_cursorIndexOfComment));
        }
        // is_checked is decoded the same way, and any nonzero value counts as checked.
        final boolean _tmpIsChecked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp_1 != 0;
        _result.setChecked(_tmpIsChecked);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first address matching both provider and address id, or null.
   */
  @Override
  public ProviderAddress getProviderAddress(final String providerId, final String addressId) {
    final String _sql = "SELECT * FROM shop_provider_address WHERE provider_id = ? AND address_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bound in SQL order: provider_id at 1, address_id at 2.
    int _argIndex = 1;
    if (providerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, providerId);
    }
    _argIndex = 2;
    if (addressId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, addressId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
      final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_id");
      final int _cursorIndexOfIsWorkingNow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_working_now");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "house");
      final int _cursorIndexOfHousing = CursorUtil.getColumnIndexOrThrow(_cursor, "housing");
      final int _cursorIndexOfPorch = CursorUtil.getColumnIndexOrThrow(_cursor, "porch");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
      final ProviderAddress _result;
      // First row only. Null is returned when the pair is not stored.
      if (_cursor.moveToFirst()) {
        _result = new ProviderAddress();
        if (_cursor.isNull(_cursorIndexOfProviderId)) {
          _result.setProviderId(null);
        } else {
          _result.setProviderId(_cursor.getString(_cursorIndexOfProviderId));
        }
        if (_cursor.isNull(_cursorIndexOfAddressId)) {
          _result.setAddressId(null);
        } else {
          _result.setAddressId(_cursor.getString(_cursorIndexOfAddressId));
        }
        final boolean _tmpIsWorkingNow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsWorkingNow);
        _tmpIsWorkingNow = _tmp != 0;
        _result.setWorkingNow(_tmpIsWorkingNow);
        if (_cursor.isNull(_cursorIndexOfPeriod)) {
          _result.setPeriod(null);
        } else {
          _result.setPeriod(_cursor.getString(_cursorIndexOfPeriod));
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _result.setLabel(null);
        } else {
          _result.setLabel(_cursor.getString(_cursorIndexOfLabel));
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _result.setCity(null);
        } else {
          _result.setCity(_cursor.getString(_cursorIndexOfCity));
        }
        if (_cursor.isNull(_cursorIndexOfStreet)) {
          _result.setStreet(null);
        } else {
          _result.setStreet(_cursor.getString(_cursorIndexOfStreet));
        }
        if (_cursor.isNull(_cursorIndexOfHouse)) {
          _result.setHouse(null);
        } else {
          _result.setHouse(_cursor.getString(_cursorIndexOfHouse));
        }
        if (_cursor.isNull(_cursorIndexOfHousing)) {
          _result.setHousing(null);
        } else {
          _result.setHousing(_cursor.getString(_cursorIndexOfHousing));
        }
        if (_cursor.isNull(_cursorIndexOfPorch)) {
          _result.setPorch(null);
        } else {
          _result.setPorch(_cursor.getString(_cursorIndexOfPorch));
        }
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _result.setLat(null);
        } else {
          _result.setLat(_cursor.getString(_cursorIndexOfLat));
        }
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _result.setLon(null);
        } else {
          _result.setLon(_cursor.getString(_cursorIndexOfLon));
        }
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _result.setComment(null);
        } else {
          _result.setComment(_cursor.getString(_cursorIndexOfComment));
        }
        final boolean _tmpIsChecked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp_1 != 0;
        _result.setChecked(_tmpIsChecked);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every stored address of one provider, in scan order. The list is empty when there are
   * none or providerId is null.
   */
  @Override
  public List<ProviderAddress> getProviderAddressList(final String providerId) {
    final String _sql = "SELECT * FROM shop_provider_address WHERE provider_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (providerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, providerId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
      final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_id");
      final int _cursorIndexOfIsWorkingNow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_working_now");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "house");
      final int _cursorIndexOfHousing = CursorUtil.getColumnIndexOrThrow(_cursor, "housing");
      final int _cursorIndexOfPorch = CursorUtil.getColumnIndexOrThrow(_cursor, "porch");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
      // Presized from the row count, as in the other list readers.
      final List<ProviderAddress> _result = new ArrayList<ProviderAddress>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProviderAddress _item;
        _item = new ProviderAddress();
        if (_cursor.isNull(_cursorIndexOfProviderId)) {
          _item.setProviderId(null);
        } else {
          _item.setProviderId(_cursor.getString(_cursorIndexOfProviderId));
        }
        if (_cursor.isNull(_cursorIndexOfAddressId)) {
          _item.setAddressId(null);
        } else {
          _item.setAddressId(_cursor.getString(_cursorIndexOfAddressId));
        }
        final boolean _tmpIsWorkingNow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsWorkingNow);
        _tmpIsWorkingNow = _tmp != 0;
        _item.setWorkingNow(_tmpIsWorkingNow);
        if (_cursor.isNull(_cursorIndexOfPeriod)) {
          _item.setPeriod(null);
        } else {
          _item.setPeriod(_cursor.getString(_cursorIndexOfPeriod));
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _item.setLabel(null);
        } else {
          _item.setLabel(_cursor.getString(_cursorIndexOfLabel));
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _item.setCity(null);
        } else {
          _item.setCity(_cursor.getString(_cursorIndexOfCity));
        }
        if (_cursor.isNull(_cursorIndexOfStreet)) {
          _item.setStreet(null);
        } else {
          _item.setStreet(_cursor.getString(_cursorIndexOfStreet));
        }
        if (_cursor.isNull(_cursorIndexOfHouse)) {
          _item.setHouse(null);
        } else {
          _item.setHouse(_cursor.getString(_cursorIndexOfHouse));
        }
        if (_cursor.isNull(_cursorIndexOfHousing)) {
          _item.setHousing(null);
        } else {
          _item.setHousing(_cursor.getString(_cursorIndexOfHousing));
        }
        if (_cursor.isNull(_cursorIndexOfPorch)) {
          _item.setPorch(null);
        } else {
          _item.setPorch(_cursor.getString(_cursorIndexOfPorch));
        }
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _item.setLat(null);
        } else {
          _item.setLat(_cursor.getString(_cursorIndexOfLat));
        }
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _item.setLon(null);
        } else {
          _item.setLon(_cursor.getString(_cursorIndexOfLon));
        }
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _item.setComment(null);
        } else {
          _item.setComment(_cursor.getString(_cursorIndexOfComment));
        }
        final boolean _tmpIsChecked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp_1 != 0;
        _item.setChecked(_tmpIsChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every provider in the table in scan order, possibly empty.
   */
  @Override
  public List<Provider> getProviderList() {
    final String _sql = "SELECT * FROM shop_provider";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAverageCookingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "average_cooking_time");
      final int _cursorIndexOfAverageDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "average_delivery_time");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_type");
      final int _cursorIndexOfCutleryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cutlery_cost");
      final int _cursorIndexOfCutlery = CursorUtil.getColumnIndexOrThrow(_cursor, "add_cutlery");
      final int _cursorIndexOfAllowPreOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_preorder");
      final int _cursorIndexOfMinOrderSum = CursorUtil.getColumnIndexOrThrow(_cursor, "min_order_sum");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      // One Provider object per row, decoded as in getProvider.
      final List<Provider> _result = new ArrayList<Provider>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Provider _item;
        _item = new Provider();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfProviderId)) {
          _item.setProviderId(null);
        } else {
          _item.setProviderId(_cursor.getString(_cursorIndexOfProviderId));
        }
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _item.setLogo(null);
        } else {
          _item.setLogo(_cursor.getString(_cursorIndexOfLogo));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.setDescription(null);
        } else {
          _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfAverageCookingTime)) {
          _item.setAverageCookingTime(null);
        } else {
          _item.setAverageCookingTime(_cursor.getString(_cursorIndexOfAverageCookingTime));
        }
        if (_cursor.isNull(_cursorIndexOfAverageDeliveryTime)) {
          _item.setAverageDeliveryTime(null);
        } else {
          _item.setAverageDeliveryTime(_cursor.getString(_cursorIndexOfAverageDeliveryTime));
        }
        if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
          _item.setDeliveryType(null);
        } else {
          _item.setDeliveryType(_cursor.getString(_cursorIndexOfDeliveryType));
        }
        if (_cursor.isNull(_cursorIndexOfCutleryCost)) {
          _item.setCutleryCost(null);
        } else {
          _item.setCutleryCost(_cursor.getString(_cursorIndexOfCutleryCost));
        }
        if (_cursor.isNull(_cursorIndexOfCutlery)) {
          _item.setCutlery(null);
        } else {
          _item.setCutlery(_cursor.getString(_cursorIndexOfCutlery));
        }
        // allow_preorder is decoded per row with != 0.
        final boolean _tmpAllowPreOrder;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAllowPreOrder);
        _tmpAllowPreOrder = _tmp != 0;
        _item.setAllowPreOrder(_tmpAllowPreOrder);
        if (_cursor.isNull(_cursorIndexOfMinOrderSum)) {
          _item.setMinOrderSum(null);
        } else {
          _item.setMinOrderSum(_cursor.getString(_cursorIndexOfMinOrderSum));
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first section with this section_id, or null.
   */
  @Override
  public Section getSection(final String sectionId) {
    final String _sql = "SELECT * FROM shop_section WHERE section_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      // product_count is read as the stored integer. Nothing here recounts the product table.
      final int _cursorIndexOfProductCount = CursorUtil.getColumnIndexOrThrow(_cursor, "product_count");
      final int _cursorIndexOfIsFake = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fake");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final Section _result;
      if (_cursor.moveToFirst()) {
        _result = new Section();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _result.setSectionId(null);
        } else {
          _result.setSectionId(_cursor.getString(_cursorIndexOfSectionId));
        }
        if (_cursor.isNull(_cursorIndexOfProviderId)) {
          _result.setProviderId(null);
        } else {
          _result.setProviderId(_cursor.getString(_cursorIndexOfProviderId));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _result.setLogo(null);
        } else {
          _result.setLogo(_cursor.getString(_cursorIndexOfLogo));
        }
        final int _tmpProductCount;
        _tmpProductCount = _cursor.getInt(_cursorIndexOfProductCount);
        _result.setProductCount(_tmpProductCount);
        // is_fake and is_checked are each decoded from 1/0 with != 0.
        final boolean _tmpIsFake;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFake);
        _tmpIsFake = _tmp != 0;
        _result.setFake(_tmpIsFake);
        final boolean _tmpIsChecked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp_1 != 0;
        _result.setChecked(_tmpIsChecked);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
      } else {
        // Null when no section has the id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks a section up by its exact stored name and returns the first match, or null. Names are
   * not filtered by provider, so sections with the same name under different providers collide and
   * one of them is returned.
   */
  @Override
  public Section getSectionByName(final String name) {
    // The equality test is exact, so a different letter case or extra spaces will not match under
    // SQLite's default comparison.
    final String _sql = "SELECT * FROM shop_section WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfProductCount = CursorUtil.getColumnIndexOrThrow(_cursor, "product_count");
      final int _cursorIndexOfIsFake = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fake");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final Section _result;
      // Only the first matching row is used.
      if (_cursor.moveToFirst()) {
        _result = new Section();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _result.setSectionId(null);
        } else {
          _result.setSectionId(_cursor.getString(_cursorIndexOfSectionId));
        }
        if (_cursor.isNull(_cursorIndexOfProviderId)) {
          _result.setProviderId(null);
        } else {
          _result.setProviderId(_cursor.getString(_cursorIndexOfProviderId));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _result.setLogo(null);
        } else {
          _result.setLogo(_cursor.getString(_cursorIndexOfLogo));
        }
        final int _tmpProductCount;
        _tmpProductCount = _cursor.getInt(_cursorIndexOfProductCount);
        _result.setProductCount(_tmpProductCount);
        final boolean _tmpIsFake;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFake);
        _tmpIsFake = _tmp != 0;
        _result.setFake(_tmpIsFake);
        final boolean _tmpIsChecked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp_1 != 0;
        _result.setChecked(_tmpIsChecked);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every section of one provider in scan order. The list is empty when there are none or
   * providerId is null.
   */
  @Override
  public List<Section> getSectionList(final String providerId) {
    final String _sql = "SELECT * FROM shop_section WHERE provider_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (providerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, providerId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfProductCount = CursorUtil.getColumnIndexOrThrow(_cursor, "product_count");
      final int _cursorIndexOfIsFake = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fake");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      // One Section per row, decoded as in getSection.
      final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Section _item;
        _item = new Section();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _item.setSectionId(null);
        } else {
          _item.setSectionId(_cursor.getString(_cursorIndexOfSectionId));
        }
        if (_cursor.isNull(_cursorIndexOfProviderId)) {
          _item.setProviderId(null);
        } else {
          _item.setProviderId(_cursor.getString(_cursorIndexOfProviderId));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _item.setLogo(null);
        } else {
          _item.setLogo(_cursor.getString(_cursorIndexOfLogo));
        }
        final int _tmpProductCount;
        _tmpProductCount = _cursor.getInt(_cursorIndexOfProductCount);
        _item.setProductCount(_tmpProductCount);
        final boolean _tmpIsFake;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFake);
        _tmpIsFake = _tmp != 0;
        _item.setFake(_tmpIsFake);
        final boolean _tmpIsChecked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp_1 != 0;
        _item.setChecked(_tmpIsChecked);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first specialization with this specialization_id, or null.
   */
  @Override
  public Specialization getSpecialization(final String specializationId) {
    final String _sql = "SELECT * FROM shop_specialization WHERE specialization_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (specializationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, specializationId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpecializationId = CursorUtil.getColumnIndexOrThrow(_cursor, "specialization_id");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
      final int _cursorIndexOfIsFake = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fake");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final Specialization _result;
      if (_cursor.moveToFirst()) {
        _result = new Specialization();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfSpecializationId)) {
          _result.setSpecializationId(null);
        } else {
          _result.setSpecializationId(_cursor.getString(_cursorIndexOfSpecializationId));
        }
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _result.setLogo(null);
        } else {
          _result.setLogo(_cursor.getString(_cursorIndexOfLogo));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        // is_checked and is_fake are decoded from stored integers with != 0. Here is_checked comes
        // first, matching this table's column order.
        final boolean _tmpIsChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp != 0;
        _result.setChecked(_tmpIsChecked);
        final boolean _tmpIsFake;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFake);
        _tmpIsFake = _tmp_1 != 0;
        _result.setFake(_tmpIsFake);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
      } else {
        // Null when no specialization has the id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every specialization in scan order, possibly empty.
   */
  @Override
  public List<Specialization> getSpecializationList() {
    final String _sql = "SELECT * FROM shop_specialization";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpecializationId = CursorUtil.getColumnIndexOrThrow(_cursor, "specialization_id");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
      final int _cursorIndexOfIsFake = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fake");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      // One Specialization per row. The sort value is copied but not applied to the order.
      final List<Specialization> _result = new ArrayList<Specialization>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Specialization _item;
        _item = new Specialization();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfSpecializationId)) {
          _item.setSpecializationId(null);
        } else {
          _item.setSpecializationId(_cursor.getString(_cursorIndexOfSpecializationId));
        }
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _item.setLogo(null);
        } else {
          _item.setLogo(_cursor.getString(_cursorIndexOfLogo));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        final boolean _tmpIsChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp != 0;
        _item.setChecked(_tmpIsChecked);
        final boolean _tmpIsFake;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFake);
        _tmpIsFake = _tmp_1 != 0;
        _item.setFake(_tmpIsFake);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts one cart line inside its own transaction. Through INSERT OR IGNORE, a conflicting row
   * is dropped without an error, and the key SQLite assigns is neither returned nor written back
   * into cartItem.
   */
  @Override
  public void insertCartItem(final CartItem cartItem) {
    // Same guard as the other blocking calls: this throws if the thread is inside a suspending
    // Room transaction.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Room's insert acquires the adapter's statement, binds the object, runs it and releases it.
      this.__insertionAdapterOfCartItem.insert(cartItem);
      // Reached only if the insert did not throw, so a failure rolls the transaction back in
      // finally.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Inserts one product. A constraint clash is ignored silently, and an id of 0 is stored as a new
   * key by way of the nullif in the adapter's SQL.
   */
  @Override
  public void insertProduct(final Product product) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfProduct.insert(product);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Inserts one additive in its own transaction, with conflicts ignored.
   */
  @Override
  public void insertProductAdditive(final Additive additive) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfAdditive.insert(additive);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Inserts one product photo in its own transaction, with conflicts ignored.
   */
  @Override
  public void insertProductPhoto(final ProductPhoto productPhoto) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfProductPhoto.insert(productPhoto);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Inserts one product type in its own transaction, with conflicts ignored.
   */
  @Override
  public void insertProductType(final ProductType productType) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfProductType.insert(productType);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Inserts one provider in its own transaction, with conflicts ignored. The minimum order sum and
   * times are stored exactly as the strings held on the object.
   */
  @Override
  public void insertProvider(final Provider provider) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfProvider.insert(provider);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Inserts one provider address. No id is involved, so a clash on this table's constraints drops
   * the new row without error.
   */
  @Override
  public void insertProviderAddress(final ProviderAddress providerAddress) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfProviderAddress.insert(providerAddress);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Inserts one section in its own transaction, with conflicts ignored.
   */
  @Override
  public void insertSection(final Section section) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfSection.insert(section);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Inserts one specialization in its own transaction, with conflicts ignored.
   */
  @Override
  public void insertSpecialization(final Specialization specialization) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfSpecialization.insert(specialization);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Sets count on the product rows matching all three ids. The bind order follows the SQL, not the
   * parameter list: for example, productId p, sectionId s, providerId v and count 3 bind as 3, s,
   * v, p. A null id matches nothing, so no row changes.
   */
  @Override
  public void setProductCount(final String productId, final String sectionId,
      final String providerId, final int count) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfSetProductCount.acquire();
    int _argIndex = 1;
    // count fills the SET placeholder at position 1.
    _stmt.bindLong(_argIndex, count);
    _argIndex = 2;
    if (sectionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sectionId);
    }
    _argIndex = 3;
    if (providerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, providerId);
    }
    _argIndex = 4;
    if (productId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productId);
    }
    this.__db.beginTransaction();
    try {
      // The changed-row count is discarded, so callers cannot tell whether any product matched.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfSetProductCount.release(_stmt);
    }
  }

  /**
   * Sets the checked flag on every section row with this section_id. For example, true is written
   * as 1 and false as 0.
   */
  @Override
  public void setSectionChecked(final String sectionId, final boolean isChecked) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfSetSectionChecked.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The boolean is converted to 1 or 0 before binding, matching how the adapters store
    // is_checked.
    _tmp = isChecked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (sectionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sectionId);
    }
    this.__db.beginTransaction();
    try {
      // Zero matching rows is not an error, and nothing is inserted in that case.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfSetSectionChecked.release(_stmt);
    }
  }

  /**
   * Rewrites the cart line whose local id matches cartItem's id. If no such row exists, nothing is
   * written, because an update never inserts.
   */
  @Override
  public void updateCartItem(final CartItem cartItem) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handle binds the object, runs the UPDATE OR REPLACE and returns the affected-row count,
      // which is ignored here.
      this.__updateAdapterOfCartItem.handle(cartItem);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Rewrites every column of the product with the same local id. This is broader than
   * setProductCount, which changes only count.
   */
  @Override
  public void updateProduct(final Product product) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__updateAdapterOfProduct.handle(product);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Rewrites the additive with the same local id. Missing ids change nothing.
   */
  @Override
  public void updateProductAdditive(final Additive additive) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__updateAdapterOfAdditive.handle(additive);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Rewrites the photo with the same local id.
   */
  @Override
  public void updateProductPhoto(final ProductPhoto productPhoto) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__updateAdapterOfProductPhoto.handle(productPhoto);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Rewrites the product type with the same local id, including the cost_discount column.
   */
  @Override
  public void updateProductType(final ProductType productType) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__updateAdapterOfProductType.handle(productType);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Rewrites the provider with the same local id. OR REPLACE may delete another row whose unique
   * columns clash with the new values.
   */
  @Override
  public void updateProvider(final Provider provider) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__updateAdapterOfProvider.handle(provider);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Rewrites the address whose address_id matches providerAddress's. A null address id updates
   * nothing.
   */
  @Override
  public void updateProviderAddress(final ProviderAddress providerAddress) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__updateAdapterOfProviderAddress.handle(providerAddress);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Rewrites every section column for the matching local id. To change only the flag,
   * setSectionChecked touches is_checked alone.
   */
  @Override
  public void updateSection(final Section section) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__updateAdapterOfSection.handle(section);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Rewrites the specialization with the same local id, in its own transaction.
   */
  @Override
  public void updateSpecialization(final Specialization specialization) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__updateAdapterOfSpecialization.handle(specialization);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }
}
